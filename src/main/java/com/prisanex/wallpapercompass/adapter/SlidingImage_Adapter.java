/*
 * Supplies pager pages from a TypedArray of drawables. Each page shows the image at its position,
 * and shows a lock and a transparent overlay when it is locked. instantiateItem builds a page,
 * adds it to the container and returns the page view itself as its key; isViewFromObject matches
 * on that identity and destroyItem removes the same view. A page is locked when its position is
 * above lastFree and the purchase flag in Utils is false at the moment the page is built.
 */
package com.prisanex.wallpapercompass.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisanex.wallpapercompass.R;
import com.prisanex.wallpapercompass.databinding.RowMultiphotoItemBinding;
import com.prisanex.wallpapercompass.util.Utils;

/**
 * Pages through a table of images. Over the backgrounds, those past position 7 carry a lock while
 * the purchase flag is unset. A tap hands the page's position to the RequestItemClickInterface.
 */
public class SlidingImage_Adapter extends PagerAdapter {

    /**
     * Implemented by the host screen, which receives the position of the tapped page whether that
     * page is locked or not.
     */
    public interface RequestItemClickInterface {
        void onRequestClicked(int position);
    }

    private final Context context;
    private final TypedArray images;
    /**
     * The highest position that never shows the lock.
     */
    private final int lastFree;
    private RequestItemClickInterface requestItemClickInterface;

    /**
     * With lastFree 7, positions 0 to 7 are free and position 8 onward are locked until
     * pref_all_wallpaper_purchased is true.
     */
    public SlidingImage_Adapter(Context context) {
        this(context, Utils.bgimgs, 7);
    }

    public SlidingImage_Adapter(Context context, TypedArray images, int lastFree) {
        this.context = context;
        this.images = images;
        this.lastFree = lastFree;
    }

    public void setRequestItemClickInterface(RequestItemClickInterface requestItemClickInterface) {
        // This must be set before any page is tapped; while it is null, the click handler throws
        // NullPointerException.
        this.requestItemClickInterface = requestItemClickInterface;
    }

    @Override
    public int getCount() {
        return images.length();
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        RowMultiphotoItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_multiphoto_item, view, false);
        binding.imageView1.setImageResource(images.getResourceId(position, -1));
        // The flag is read each time a page is built, so pages the pager already holds keep their
        // lock state until it builds them again.
        boolean locked = position > lastFree && !Utils.getInstance(context).getBoolean("pref_all_wallpaper_purchased");
        binding.ivLock.setVisibility(locked ? View.VISIBLE : View.GONE);
        binding.ivTransparent.setVisibility(locked ? View.VISIBLE : View.GONE);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locked pages report their position as well; the listener decides what a tap on
                // them does.
                requestItemClickInterface.onRequestClicked(position);
            }
        });
        // The page must be added to the container before it is returned, because the pager looks
        // it up through isViewFromObject.
        view.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
