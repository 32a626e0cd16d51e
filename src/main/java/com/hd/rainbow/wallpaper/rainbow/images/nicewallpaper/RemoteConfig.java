package com.hd.rainbow.wallpaper.rainbow.images.nicewallpaper;

// Field names match the JSON keys read by Gson
public class RemoteConfig {
    public String alot;
    /**
     * A long field missing from the JSON stays 0.
     */
    public long amil;
    public String butts;
    public long farhad;
    public String helm11;
    public String helm12;
    public String helm21;
    public String helm22;
    public String helm31;
    public String helm32;
    /**
     * The rule string guns passes to AdRule. It is null when the key is absent.
     */
    public String helm41;
    public String helm42;
    public long jyotirdhar;
    public long leaks;
    public String nivrutti;
    public String paresh;
    public long predicting;
}
