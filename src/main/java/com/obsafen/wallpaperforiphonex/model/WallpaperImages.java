/*
 * Pairs an image index with a thumb image string and a view image string, all set once by the
 * constructor; getters read back only the two strings.
 */
package com.obsafen.wallpaperforiphonex.model;

public final class WallpaperImages {
    int imageIndex;
    String thumbImage;
    String viewImage;

    public WallpaperImages(int imageIndex, String thumbImage, String viewImage) {
        this.imageIndex = imageIndex;
        this.thumbImage = thumbImage;
        this.viewImage = viewImage;
    }

    // Getter Methods

    public final String getThumbImage() {
        return thumbImage;
    }

    public final String getViewImage() {
        return viewImage;
    }
}
