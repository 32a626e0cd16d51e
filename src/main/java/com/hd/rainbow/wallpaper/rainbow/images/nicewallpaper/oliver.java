package com.hd.rainbow.wallpaper.rainbow.images.nicewallpaper;

/**
 * Pairs a venezuela config with a long value, with no behaviour of its own.
 */
public class oliver {
    public venezuela andreas;
    public long hill;
}
