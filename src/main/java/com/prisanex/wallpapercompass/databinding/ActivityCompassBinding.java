/*
 * Gives typed access to the activity_compass views: a background image, a pager, left and right
 * arrow images and a tab row used as dots. Callers go through the static inflate or bind methods,
 * and every path reaches the constructor, which fills all view fields from a single mapBindings
 * pass. The dirty-flag methods keep a single bit that is set on construction or invalidateAll and
 * cleared in executeBindings. No variable or field observation is supported, so rebinding changes
 * no view.
 */
package com.prisanex.wallpapercompass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.prisanex.wallpapercompass.R;

public class ActivityCompassBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its array slot; slots 2 to 6 come from here, slot 0 is the root and slot 1
     * is the tagged topLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_bg, 2);
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.btn_left, 4);
        sViewsWithIds.put(R.id.btn_right, 5);
        sViewsWithIds.put(R.id.tabDots, 6);
    }
    // views
    public final android.widget.ImageView btnLeft;
    public final android.widget.ImageView btnRight;
    public final android.widget.ImageView imgBg;
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.v4.view.ViewPager pager;
    public final android.support.design.widget.TabLayout tabDots;
    public final android.widget.LinearLayout topLayout;
    /**
     * All bits set at first, so hasPendingBindings returns true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityCompassBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root, topLayout, and the five id-mapped views imgBg, pager, btnLeft,
        // btnRight and tabDots.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnLeft = (android.widget.ImageView) bindings[4];
        this.btnRight = (android.widget.ImageView) bindings[5];
        this.imgBg = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.pager = (android.support.v4.view.ViewPager) bindings[3];
        this.tabDots = (android.support.design.widget.TabLayout) bindings[6];
        this.topLayout = (android.widget.LinearLayout) bindings[1];
        // topLayout was located by tag rather than id, so that tag is removed once the reference
        // is stored.
        this.topLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting a single bit is enough to mark the binding stale, and requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swaps the flags to zero under the lock, which makes hasPendingBindings false; no
            // views are updated.
            mDirtyFlags = 0;
        }
    }

    public static ActivityCompassBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCompassBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCompassBinding)DataBindingUtil.<ActivityCompassBinding>inflate(inflater, R.layout.activity_compass, root, attachToRoot, bindingComponent);
    }
    public static ActivityCompassBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCompassBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_compass, null, false), bindingComponent);
    }
    public static ActivityCompassBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCompassBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry the activity_compass layout tag; a view from another layout, or one
        // with no tag, throws.
        if (!"layout/activity_compass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompassBinding(bindingComponent, view);
    }
}
