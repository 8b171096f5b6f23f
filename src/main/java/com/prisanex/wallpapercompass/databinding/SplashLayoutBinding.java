/*
 * Binds the splash_layout view tree by pulling a text view, an image view and the root layout out
 * of the mapBindings array into fields. Only the logo has an id entry in sViewsWithIds; the text
 * view at slot 1 is located without one, and its tag is cleared once it is mapped. The
 * constructor's invalidateAll sets the single dirty bit, and the next executeBindings reacts to
 * that bit by applying a font through Bindings.setFont. setVariable and onFieldChange both return
 * false, so neither one marks the binding dirty.
 */
package com.prisanex.wallpapercompass.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisanex.wallpapercompass.R;

public class SplashLayoutBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the logo is registered by id. Slot 1 stays free for the text view, which
        // mapBindings fills through its binding tag.
        sViewsWithIds.put(R.id.logo, 2);
    }
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView linkappsource;
    public final android.widget.ImageView logo;
    private final android.widget.RelativeLayout mboundView0;

    public SplashLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.linkappsource = (android.widget.TextView) bindings[1];
        // The tag was needed only to locate the view during mapBindings, so it is reset to null
        // afterwards.
        this.linkappsource.setTag(null);
        this.logo = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, which is what makes executeBindings apply the font.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Rejects every id, because no variable is bound in this layout.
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
            mDirtyFlags = 0;
        }
        // For example, after construction the flags are 0x1, so this test passes once. The next
        // call sees 0 and skips setFont until invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {
            // Passes the font as the literal key "tvfont"; Bindings.setFont decides how that key
            // is resolved.
            com.prisanex.wallpapercompass.support.Bindings.setFont(this.linkappsource, "tvfont");
        }
    }

    public static SplashLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SplashLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (SplashLayoutBinding)android.databinding.DataBindingUtil.<SplashLayoutBinding>inflate(inflater, com.prisanex.wallpapercompass.R.layout.splash_layout, root, attachToRoot, bindingComponent);
    }
    public static SplashLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SplashLayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.prisanex.wallpapercompass.R.layout.splash_layout, null, false), bindingComponent);
    }
    public static SplashLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SplashLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException reporting the found tag for any view whose tag is not this
        // layout's tag string.
        if (!"layout/splash_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SplashLayoutBinding(bindingComponent, view);
    }
}
