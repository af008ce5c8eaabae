/*
 * Empty stand-in for an API 36 class that Robolectric's ShadowWallpaperManager names and
 * android-all 15 lacks; without it WallpaperManager.setBitmap fails.
 */
package android.app.wallpaper;

/**
 * The body stays empty, because only the class name has to resolve under this package.
 */
public class WallpaperDescription {
}
