/*
 * Wraps fragment_compass's root RelativeLayout, its only mapped view. The constructor maps a
 * single slot, tags the root and schedules a pass, and that pass only clears mDirtyFlags because
 * the layout has no variables and no ids to bind.
 */
package com.prisanex.wallpapercompass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.prisanex.wallpapercompass.R;

/**
 * Holds the root of fragment_compass, which has no views of its own. Nothing is bound.
 */
public class FragmentCompassBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This stays empty because no child of this layout is exposed by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentCompassBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, which holds only the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        setRootTag(root);
        // Sets the flag to 1, so hasPendingBindings reports true until the scheduled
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
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag under the same lock the other methods use.
            mDirtyFlags = 0;
        }
    }

    public static FragmentCompassBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without the fragment_compass root tag throws rather than being wrapped.
        if (!"layout/fragment_compass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCompassBinding(bindingComponent, view);
    }
}
