/*
 * Serializable value holding a wallpaper category's index and name plus a data index and data file
 * name; only the name and the data file name can be read through getters.
 */
package com.obsafen.wallpaperforiphonex.model;

import java.io.Serializable;

public final class WallpaperCategory implements Serializable {

    int categoryIndex;
    String categoryName;
    int dataIndex;
    String dataFileName;

    /**
     * Leaves both ints at 0 and both strings null.
     */
    public WallpaperCategory() {
    }

    public WallpaperCategory(int categoryIndex, String categoryName, int dataIndex, String dataFileName) {
        this.categoryIndex = categoryIndex;
        this.categoryName = categoryName;
        this.dataIndex = dataIndex;
        this.dataFileName = dataFileName;
    }

    // Getter Methods

    public final String getCategoriName() {
        return categoryName;
    }

    public final String getDataFileName() {
        return dataFileName;
    }
}
