/*
 * Binds the premium alert layout's views to typed fields and, on each binding pass, applies one
 * string name, tsfontone, through Bindings.setFont to all seven text views. The constructor
 * collects views with mapBindings, tags the root and calls invalidateAll, which sets the single
 * dirty bit and schedules executeBindings. That pass reads and clears the bit under lock before
 * touching the views. The image views and the upgrade button are only looked up by ID and get no
 * font call. Callers create instances through the static inflate or bind methods, and bind rejects
 * a root whose tag names a different layout.
 */
package com.prisanex.wallpapercompass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisanex.wallpapercompass.R;
import com.prisanex.wallpapercompass.support.Bindings;

public class AlertPremiumBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 8 to 12 are filled by view ID, the text views take slots 1 to 7 from their binding
     * tags, and the root is slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    public final ImageView btnClose;
    public final Button btnUpgrade;
    public final ImageView ivRemoveAds;
    public final ImageView ivUnlockBg;
    public final ImageView ivUnlockQibla;
    public final TextView tvAlertTitle;
    public final TextView tvRemoveAdsContent;
    public final TextView tvRemoveAdsTitle;
    public final TextView tvUnlockBgContent;
    public final TextView tvUnlockBgTitle;
    public final TextView tvUnlockQiblaContent;
    public final TextView tvUnlockQiblaTitle;
    private final RelativeLayout mboundView0;

    /**
     * -1 sets every bit, so a pending pass is reported before any binding has run; executeBindings
     * tests only 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 8);
        sViewsWithIds.put(R.id.iv_remove_ads, 9);
        sViewsWithIds.put(R.id.iv_unlock_qibla, 10);
        sViewsWithIds.put(R.id.iv_unlock_bg, 11);
        sViewsWithIds.put(R.id.btn_upgrade, 12);
    }

    public AlertPremiumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 13 slots, 0 through 12, cover the highest index used above; an absent view leaves a
        // null slot and a null field.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnClose = (ImageView) bindings[8];
        this.btnUpgrade = (Button) bindings[12];
        this.ivRemoveAds = (ImageView) bindings[9];
        this.ivUnlockBg = (ImageView) bindings[11];
        this.ivUnlockQibla = (ImageView) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.tvAlertTitle = (TextView) bindings[1];
        // Removes the binding marker the layout placed on each tagged text view; the views found
        // by ID keep their tags.
        this.tvAlertTitle.setTag(null);
        this.tvRemoveAdsContent = (TextView) bindings[3];
        this.tvRemoveAdsContent.setTag(null);
        this.tvRemoveAdsTitle = (TextView) bindings[2];
        this.tvRemoveAdsTitle.setTag(null);
        this.tvUnlockBgContent = (TextView) bindings[7];
        this.tvUnlockBgContent.setTag(null);
        this.tvUnlockBgTitle = (TextView) bindings[6];
        this.tvUnlockBgTitle.setTag(null);
        this.tvUnlockQiblaContent = (TextView) bindings[5];
        this.tvUnlockQiblaContent.setTag(null);
        this.tvUnlockQiblaTitle = (TextView) bindings[4];
        this.tvUnlockQiblaTitle.setTag(null);
        // Attaches this binding to the root view so that DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // Defers the font calls to the scheduled pass instead of running them here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

        // This layout has no variables, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (hence the 0 passed to super), so no change is ever
        // handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock keeps an invalidation that arrives
            // mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        // Example: the first pass after construction sees bit 0x1 and sets the font on all seven
        // text views; a later pass without invalidateAll sees 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            Bindings.setFont(this.tvAlertTitle,"tsfontone");
            Bindings.setFont(this.tvRemoveAdsContent,"tsfontone");
            Bindings.setFont(this.tvRemoveAdsTitle,"tsfontone");
            Bindings.setFont(this.tvUnlockBgContent,"tsfontone");
            Bindings.setFont(this.tvUnlockBgTitle,"tsfontone");
            Bindings.setFont(this.tvUnlockQiblaContent,"tsfontone");
            Bindings.setFont(this.tvUnlockQiblaTitle,"tsfontone");
        }
    }

    public static AlertPremiumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AlertPremiumBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AlertPremiumBinding)DataBindingUtil.<AlertPremiumBinding>inflate(inflater, R.layout.alert_premium, root, attachToRoot, bindingComponent);
    }
    public static AlertPremiumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AlertPremiumBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's XML layout parameters are dropped, then
        // validates the view through bind.
        return bind(inflater.inflate(R.layout.alert_premium, null, false), bindingComponent);
    }
    public static AlertPremiumBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AlertPremiumBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the tag differs or is missing, since equals on a null tag
        // returns false.
        if (!"layout/alert_premium_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlertPremiumBinding(bindingComponent, view);
    }
}
