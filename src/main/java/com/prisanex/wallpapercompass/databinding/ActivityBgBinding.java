/*
 * Holds typed references to the views of the activity_bg layout, so callers reach the pager, the
 * two arrow images and the dot tabs without repeated lookups. Every static inflate and bind method
 * ends in the constructor, either through DataBindingUtil or through bind, which first checks the
 * root's layout tag. The constructor resolves each view once via mapBindings and then marks the
 * binding dirty. The rebind cycle only clears that flag, because the layout declares no variables
 * or observed fields.
 */
package com.prisanex.wallpapercompass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.prisanex.wallpapercompass.R;

public class ActivityBgBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root and
     * slot 1 is topLayout, which has no id entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.btn_left, 3);
        sViewsWithIds.put(R.id.btn_right, 4);
        sViewsWithIds.put(R.id.tabDots, 5);
    }
    // views
    public final android.widget.ImageView btnLeft;
    public final android.widget.ImageView btnRight;
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.v4.view.ViewPager pager;
    public final android.support.design.widget.TabLayout tabDots;
    public final android.widget.LinearLayout topLayout;
    /**
     * Starts with every bit set, so a new binding reports pending work until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityBgBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is the slot count: the root, topLayout and the four id-mapped views in slots 2 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnLeft = (android.widget.ImageView) bindings[3];
        this.btnRight = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.pager = (android.support.v4.view.ViewPager) bindings[2];
        this.tabDots = (android.support.design.widget.TabLayout) bindings[5];
        this.topLayout = (android.widget.LinearLayout) bindings[1];
        // Clears the tag that mapBindings used to find this view, since topLayout has no id entry.
        this.topLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit exists because the layout binds no variables.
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
            // Resets the pending state; nothing is written to views because no binding expressions
            // exist.
            mDirtyFlags = 0;
        }
    }

    public static ActivityBgBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBgBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityBgBinding)DataBindingUtil.<ActivityBgBinding>inflate(inflater, R.layout.activity_bg, root, attachToRoot, bindingComponent);
    }
    public static ActivityBgBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBgBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root keeps the tag that bind
        // checks.
        return bind(inflater.inflate(R.layout.activity_bg, null, false), bindingComponent);
    }
    public static ActivityBgBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBgBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_bg, including one with a null tag, by
        // throwing a RuntimeException.
        if (!"layout/activity_bg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBgBinding(bindingComponent, view);
    }
}
