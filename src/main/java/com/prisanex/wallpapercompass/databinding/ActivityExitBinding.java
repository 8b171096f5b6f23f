/*
 * Exposes the views of the activity_exit layout: a title, OK and Cancel buttons, and an ad
 * container holding a native express ad view. The static inflate overloads either defer to
 * DataBindingUtil or inflate the layout and pass it to bind, which checks the root tag before
 * calling the constructor. The constructor maps all six slots once and flags the binding dirty.
 * Later rebinds only reset that flag, because the layout binds nothing.
 */
package com.prisanex.wallpapercompass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.prisanex.wallpapercompass.R;

public class ActivityExitBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 5; slot 0 is reserved for the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_ok, 2);
        sViewsWithIds.put(R.id.txt_cancel, 3);
        sViewsWithIds.put(R.id.ad_layout, 4);
        sViewsWithIds.put(R.id.nativeAdViewScan, 5);
    }
    // views
    public final com.google.android.gms.ads.NativeExpressAdView nativeAdViewScan;
    public final android.widget.LinearLayout adLayout;
    public final android.widget.RelativeLayout topLayout;
    public final android.widget.Button txtCancel;
    public final android.widget.Button txtOk;
    public final android.widget.TextView txtTitle;
    /**
     * -1 sets every bit, so the binding counts as pending from creation.
     */
    private long mDirtyFlags = -1L;

    public ActivityExitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root plus the five id-mapped views, so no view here is found by tag alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.adLayout = (android.widget.LinearLayout) bindings[4];
        this.nativeAdViewScan = (com.google.android.gms.ads.NativeExpressAdView) bindings[5];
        // The root itself is the RelativeLayout exposed as topLayout, so no separate root field is
        // kept.
        this.topLayout = (android.widget.RelativeLayout) bindings[0];
        this.txtCancel = (android.widget.Button) bindings[3];
        this.txtOk = (android.widget.Button) bindings[2];
        this.txtTitle = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one flag used; requestRebind after it schedules the empty
                // executeBindings pass.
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
        // Returns false because there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only clears the pending state; the read value is not used to update any view.
            mDirtyFlags = 0;
        }
    }

    public static ActivityExitBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExitBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil selects this class for R.layout.activity_exit, so the cast matches the
        // layout's binding type.
        return (ActivityExitBinding)DataBindingUtil.<ActivityExitBinding>inflate(inflater, R.layout.activity_exit, root, attachToRoot, bindingComponent);
    }
    public static ActivityExitBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExitBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_exit, null, false), bindingComponent);
    }
    public static ActivityExitBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityExitBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_exit is accepted; any other or null tag leads to a
        // RuntimeException that includes the tag.
        if (!"layout/activity_exit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExitBinding(bindingComponent, view);
    }
}
