package android.app.wallpaper;

/** Robolectric 4.18.1's wallpaper shadow names this API 36 class, absent from android-all 15. */
public class WallpaperDescription {
}
