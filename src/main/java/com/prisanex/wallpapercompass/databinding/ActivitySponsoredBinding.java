/*
 * Collects the views of the activity_sponsored layout: an ad container with a native express ad
 * view, a +1 button, share and sponsor rows, social images, a logo and a source link. Every static
 * inflate or bind path ends in the constructor, and bind first checks the root tag. The
 * constructor fills twelve slots from one mapBindings pass, clears the tag on the tag-located
 * toolbar layout and marks the binding dirty. The dirty flag is the only shared state, set on
 * invalidateAll and cleared in executeBindings, because nothing is bound from variables.
 */
package com.prisanex.wallpapercompass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.prisanex.wallpapercompass.R;

public class ActivitySponsoredBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten ids fill slots 2 to 11; slot 0 is the root and slot 1 is toolbarLayout, which is found
     * without an id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ad_layout, 2);
        sViewsWithIds.put(R.id.plus_one_button, 3);
        sViewsWithIds.put(R.id.shareplus, 4);
        sViewsWithIds.put(R.id.spon_layout, 5);
        sViewsWithIds.put(R.id.img_fb, 6);
        sViewsWithIds.put(R.id.img_twt, 7);
        sViewsWithIds.put(R.id.img_utube, 8);
        sViewsWithIds.put(R.id.nativeAdViewScan, 9);
        sViewsWithIds.put(R.id.logo, 10);
        sViewsWithIds.put(R.id.linkappsource, 11);
    }
    // views
    public final android.widget.LinearLayout adLayout;
    public final android.widget.ImageView imgFb;
    public final android.widget.ImageView imgTwt;
    public final android.widget.ImageView imgUtube;
    public final android.widget.TextView linkappsource;
    public final android.widget.ImageView logo;
    public final com.google.android.gms.ads.NativeExpressAdView nativeAdViewScan;
    public final com.google.android.gms.plus.PlusOneButton plusOneButton;
    public final android.widget.LinearLayout shareplus;
    public final android.widget.LinearLayout sponLayout;
    public final android.widget.LinearLayout toolbarLayout;
    public final android.widget.RelativeLayout topLayout;
    /**
     * Every bit set initially, so the binding reports pending work until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivitySponsoredBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 slots: the root, toolbarLayout and the ten id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.adLayout = (android.widget.LinearLayout) bindings[2];
        this.imgFb = (android.widget.ImageView) bindings[6];
        this.imgTwt = (android.widget.ImageView) bindings[7];
        this.imgUtube = (android.widget.ImageView) bindings[8];
        this.linkappsource = (android.widget.TextView) bindings[11];
        this.logo = (android.widget.ImageView) bindings[10];
        this.nativeAdViewScan = (com.google.android.gms.ads.NativeExpressAdView) bindings[9];
        this.plusOneButton = (com.google.android.gms.plus.PlusOneButton) bindings[3];
        this.shareplus = (android.widget.LinearLayout) bindings[4];
        this.sponLayout = (android.widget.LinearLayout) bindings[5];
        this.toolbarLayout = (android.widget.LinearLayout) bindings[1];
        // Removes the tag used to find toolbarLayout, which has no id in the map.
        this.toolbarLayout.setTag(null);
        // The root itself is the RelativeLayout exposed as topLayout.
        this.topLayout = (android.widget.RelativeLayout) bindings[0];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag and then requestRebind schedules executeBindings.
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
        // No variables exist in this layout, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the pending flag under the lock; no view is updated because the layout has no
            // expressions.
            mDirtyFlags = 0;
        }
    }

    public static ActivitySponsoredBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySponsoredBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySponsoredBinding)DataBindingUtil.<ActivitySponsoredBinding>inflate(inflater, R.layout.activity_sponsored, root, attachToRoot, bindingComponent);
    }
    public static ActivitySponsoredBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySponsoredBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment and routes through bind so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.activity_sponsored, null, false), bindingComponent);
    }
    public static ActivitySponsoredBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySponsoredBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any root not tagged as activity_sponsored, null tags
        // included.
        if (!"layout/activity_sponsored_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySponsoredBinding(bindingComponent, view);
    }
}
