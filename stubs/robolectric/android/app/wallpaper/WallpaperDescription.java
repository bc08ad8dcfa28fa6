// Stand-in for a class of Android 16 that the tests' host needs: Robolectric 4.18.1's
// ShadowWallpaperManager names it in a method, so WallpaperManager can't load on SDK 35 without it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
