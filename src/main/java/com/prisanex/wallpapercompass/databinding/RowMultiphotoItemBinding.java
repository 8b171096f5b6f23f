/*
 * Wraps an inflated row_multiphoto_item view tree as a data-binding object that exposes three
 * child views as public fields and keeps the root layout private. The static inflate and bind
 * methods either inflate the layout or check an existing view's tag, and then construct the
 * binding. The constructor uses mapBindings to place each view into an array slot numbered by
 * sViewsWithIds. A single dirty flag records whether a rebind is pending, and executeBindings only
 * clears it because no variables or expressions are bound here.
 */
package com.prisanex.wallpapercompass.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisanex.wallpapercompass.R;

public class RowMultiphotoItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the array that mapBindings returns. Slot 0 is the root,
     * so ids start at 1, and the size of 4 passed in the constructor is one more than the highest
     * slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView1, 1);
        sViewsWithIds.put(R.id.iv_lock, 2);
        sViewsWithIds.put(R.id.iv_transparent, 3);
    }
    /**
     * Starts at -1 (every bit set), so the binding counts as pending until invalidateAll narrows
     * it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView imageView1;
    public final android.widget.ImageView ivLock;
    public final android.widget.RelativeLayout ivTransparent;
    private final android.widget.RelativeLayout mboundView0;

    public RowMultiphotoItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The casts below depend on the slot numbers in sViewsWithIds. Changing a slot there
        // without changing the matching index here would cast the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageView1 = (android.widget.ImageView) bindings[1];
        this.ivLock = (android.widget.ImageView) bindings[2];
        this.ivTransparent = (android.widget.RelativeLayout) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this because executeBindings reads and resets mDirtyFlags under the same
        // monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still pending; executeBindings sets it back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are recognised, so this always returns false and the caller learns that
        // the variable was not applied.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock; nothing in this layout is then bound
            // from the copied value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static RowMultiphotoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RowMultiphotoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (RowMultiphotoItemBinding)android.databinding.DataBindingUtil.<RowMultiphotoItemBinding>inflate(inflater, com.prisanex.wallpapercompass.R.layout.row_multiphoto_item, root, attachToRoot, bindingComponent);
    }
    public static RowMultiphotoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RowMultiphotoItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply. It then goes through bind so
        // that the tag check still runs.
        return bind(inflater.inflate(com.prisanex.wallpapercompass.R.layout.row_multiphoto_item, null, false), bindingComponent);
    }
    public static RowMultiphotoItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RowMultiphotoItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag string. Any other view fails here with a
        // RuntimeException that reports the tag it found.
        if (!"layout/row_multiphoto_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowMultiphotoItemBinding(bindingComponent, view);
    }
}
