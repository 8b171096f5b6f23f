/*
 * Exposes the icon and the name of one row_multiapps_item as typed fields. inflate goes through
 * DataBindingUtil with the default component, which builds this class for the layout. The
 * constructor casts slots 1 and 2 of the mapped array, tags the root and schedules a pass that
 * only clears mDirtyFlags.
 */
package com.prisanex.wallpapercompass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisanex.wallpapercompass.R;

/**
 * Holds the icon and the name of one app in Home's grid. Nothing is bound.
 */
public class RowMultiappsItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * img_app goes to slot 1 and txt_appname to slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_app, 1);
        sViewsWithIds.put(R.id.txt_appname, 2);
    }

    public final ImageView imgApp;
    public final TextView txtAppname;
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public RowMultiappsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 is the root plus the two ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imgApp = (ImageView) bindings[1];
        this.txtAppname = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        setRootTag(root);
        // The constructor ends by scheduling a pass, so hasPendingBindings returns true until
        // executeBindings runs.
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
        // Returns false for every id because the row declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only clears the flag under the binding's lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * attachToRoot works as it does for LayoutInflater. App_adapter passes false, so the grid
     * attaches the returned root itself.
     */
    public static RowMultiappsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (RowMultiappsItemBinding)DataBindingUtil.<RowMultiappsItemBinding>inflate(inflater, R.layout.row_multiapps_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RowMultiappsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of row_multiapps_item carries this tag; any other view throws.
        if (!"layout/row_multiapps_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowMultiappsItemBinding(bindingComponent, view);
    }
}
