/*
 * Feeds a grid in which the cell at each position is a row_multiapps_item showing the icon and the
 * name at that index of the two lists; the item for a position is its name.
 */
package com.prisanex.wallpapercompass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prisanex.wallpapercompass.databinding.RowMultiappsItemBinding;

import java.util.ArrayList;

/**
 * Home's grid of other apps: each cell shows an icon and the name at the same index.
 */
public class App_adapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<Integer> icons;
    private final ArrayList<String> names;

    public App_adapter(Context context, ArrayList<Integer> icons, ArrayList<String> names) {
        this.context = context;
        this.icons = icons;
        this.names = names;
    }

    @Override
    public int getCount() {
        // The count comes from icons only, so names must have at least as many entries, or
        // names.get throws IndexOutOfBoundsException in getView.
        return icons.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates its own row. Passing parent with false gives the row layout params
        // without attaching it, since the grid adds the returned view itself.
        RowMultiappsItemBinding binding = RowMultiappsItemBinding.inflate(LayoutInflater.from(context), parent, false);
        binding.imgApp.setImageResource(icons.get(position));
        binding.txtAppname.setText(names.get(position));
        return binding.getRoot();
    }
}
