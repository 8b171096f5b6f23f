/*
 * Exposes activity_main's six buttons, grid and ad view as typed fields. The constructor has
 * mapBindings fill a 9-slot array, with the root at slot 0 and each view at the slot that
 * sViewsWithIds gives its id, and casts each slot to its field. There are no variables and no
 * observed fields, so a rebind only clears mDirtyFlags; the class only holds the views.
 */
package com.prisanex.wallpapercompass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import com.google.android.gms.ads.NativeExpressAdView;

import com.prisanex.wallpapercompass.R;

/**
 * Holds the buttons, the app grid and the ad banner of activity_main. Nothing is bound.
 */
public class ActivityMainBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is reserved for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_setaswallpaper, 1);
        sViewsWithIds.put(R.id.btn_settings, 2);
        sViewsWithIds.put(R.id.btn_rate_app, 3);
        sViewsWithIds.put(R.id.btn_share, 4);
        sViewsWithIds.put(R.id.btn_more_app, 5);
        sViewsWithIds.put(R.id.btn_sponser, 6);
        sViewsWithIds.put(R.id.grid_view, 7);
        sViewsWithIds.put(R.id.adViewbottom, 8);
    }

    public final Button btnSetaswallpaper;
    public final Button btnSettings;
    public final Button btnRateApp;
    public final Button btnShare;
    public final Button btnMoreApp;
    public final Button btnSponser;
    public final GridView gridView;
    public final NativeExpressAdView adViewbottom;
    private final LinearLayout mboundView0;

    /**
     * This starts as all ones, and invalidateAll in the constructor replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 is the root slot plus the eight ids registered above. A slot whose id is missing from
        // the layout would stay null, and its field would be null.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSetaswallpaper = (Button) bindings[1];
        this.btnSettings = (Button) bindings[2];
        this.btnRateApp = (Button) bindings[3];
        this.btnShare = (Button) bindings[4];
        this.btnMoreApp = (Button) bindings[5];
        this.btnSponser = (Button) bindings[6];
        this.gridView = (GridView) bindings[7];
        this.adViewbottom = (NativeExpressAdView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags the root with this binding, so the binding can later be found from the view.
        setRootTag(root);
        // Schedules the first pass. hasPendingBindings returns true from here until
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this object's lock, in invalidateAll,
        // hasPendingBindings and executeBindings alike.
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
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there is no observable field whose change could call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is updated.
            mDirtyFlags = 0;
        }
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of activity_main carries this tag. Any other view throws instead of being cast
        // into the wrong fields.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
