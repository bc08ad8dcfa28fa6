/*
 * Grid adapter that renders each WallpaperImages entry as a square thumbnail, loaded by Glide from
 * Constants.imageBaseUrl plus the entry's thumb path. The list passed in is held by reference, so
 * getCount follows changes to it, such as appends made elsewhere.
 */
package com.obsafen.wallpaperforiphonex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obsafen.wallpaperforiphonex.Constants;
import com.obsafen.wallpaperforiphonex.R;
import com.obsafen.wallpaperforiphonex.model.WallpaperImages;

import java.util.ArrayList;

public final class ThumbnailAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<WallpaperImages> items;

    public ThumbnailAdapter(Context context, ArrayList<WallpaperImages> listItems) {
        this.context = context;
        this.items = listItems;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns null for every position, and getItemId returns 0 for every position, so callers
        // must take the entry by position from the list itself.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        WallpaperImages item = items.get(position);

        if (convertView == null) {
            imageView = new ImageView(context);
            // Each thumbnail is 200 by 200 pixels and center-cropped. Only new views are
            // configured here; recycled views keep these settings.
            imageView.setLayoutParams(new AbsListView.LayoutParams(200, 200));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(1, 1, 1, 1);
        } else {
            imageView = (ImageView) convertView;
        }

        // Glide shows the loading drawable until the image arrives and the noimage drawable if the
        // load fails. Loading into a reused view replaces any earlier request for that view.
        Glide.with(this.context).load(Constants.imageBaseUrl + item.getThumbImage())
                .placeholder(R.drawable.loading)
                .error(R.drawable.noimage)
                .into(imageView);

        return imageView;
    }
}
