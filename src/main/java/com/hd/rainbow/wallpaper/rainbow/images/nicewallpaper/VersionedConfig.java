package com.hd.rainbow.wallpaper.rainbow.images.nicewallpaper;

/**
 * Pairs a RemoteConfig with its version, with no behaviour of its own.
 */
public class VersionedConfig {
    public RemoteConfig andreas;
    public long hill;
}
