/*
 * Binds the clock fragment layout's background image and inner RelativeLayout, both found by view
 * ID, to typed fields. No view gets a value or a font, so executeBindings only reads and clears
 * the dirty flag under lock. That clearing is what makes hasPendingBindings turn false after the
 * first pass. The static inflate and bind methods create instances, and bind checks the root's
 * layout tag before the constructor runs.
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
import android.widget.RelativeLayout;

import com.prisanex.wallpapercompass.R;

public class FragmentClockBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 and 2 come from IDs; slot 0 is the root, held privately.
     */
    private static final SparseIntArray sViewsWithIds;

    public final ImageView imgBg;
    public final RelativeLayout mainlayout;
    private final RelativeLayout mboundView0;

    /**
     * All bits start set, so a pending binding is reported until the first pass clears them.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_bg, 1);
        sViewsWithIds.put(R.id.mainlayout, 2);
    }

    public FragmentClockBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots cover indices 0 to 2; no setTag(null) calls follow because every view here is
        // either the root or found by ID.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imgBg = (ImageView) bindings[1];
        this.mainlayout = (RelativeLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        setRootTag(root);
        // Sets the dirty bit and schedules a pass, even though that pass binds nothing.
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

        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
                // Nothing is bound, so clearing the flags is the pass's whole effect;
                // hasPendingBindings returns false afterwards until invalidateAll runs again.
                mDirtyFlags = 0;
        }
    }

    public static FragmentClockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentClockBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentClockBinding)DataBindingUtil.<FragmentClockBinding>inflate(inflater, R.layout.fragment_clock, root, attachToRoot, bindingComponent);
    }
    public static FragmentClockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentClockBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout parameters are not applied before bind
        // validates the tag.
        return bind(inflater.inflate(R.layout.fragment_clock, null, false), bindingComponent);
    }
    public static FragmentClockBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentClockBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or foreign tag fails this check and throws RuntimeException that names the tag
        // found.
        if (!"layout/fragment_clock_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentClockBinding(bindingComponent, view);
    }
}
