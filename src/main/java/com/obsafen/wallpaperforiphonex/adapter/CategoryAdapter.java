/*
 * Adapter that shows each WallpaperCategory's name in a row inflated from the given layout
 * resource. Rows are reused through convertView. getCount and getItem read the items list passed
 * to the constructor, which is the same list handed to ArrayAdapter.
 */
package com.obsafen.wallpaperforiphonex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obsafen.wallpaperforiphonex.R;
import com.obsafen.wallpaperforiphonex.model.WallpaperCategory;

import java.util.ArrayList;

public final class CategoryAdapter extends ArrayAdapter<WallpaperCategory> {
    Activity activity;
    int layoutResID;
    ArrayList<WallpaperCategory> items;
    /**
     * A separate copy of the initial entries, taken once in the constructor; later changes to
     * items do not reach it.
     */
    private ArrayList<WallpaperCategory> allItems;

    public CategoryAdapter(Activity act, int resId, ArrayList<WallpaperCategory> data) {
        super(act, resId, data);

        activity = act;
        layoutResID = resId;
        items = data;

        allItems = new ArrayList<WallpaperCategory>();
        allItems.addAll(items);
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        if (row == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            row = inflater.inflate(layoutResID, parent, false);
        }

        TextView itemText = (TextView) row.findViewById(R.id.txtTitle);

        WallpaperCategory listItem;

        // The guard skips setting text when the list is empty, so a reused row keeps its old
        // title.
        if (position >= 0 && items.size() > 0) {
            listItem = items.get(position);
            itemText.setText(listItem.getCategoriName());
        }

        return row;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final WallpaperCategory getItem(int pos) {
        return items.get(pos);
    }
}
