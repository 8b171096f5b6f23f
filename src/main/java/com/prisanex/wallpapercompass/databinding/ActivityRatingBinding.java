/*
 * Binds the activity_rating layout's views to typed fields: a rating bar, close image, text views
 * and Later, Cancel and Rate buttons inside a nested layout. All inflate and bind overloads lead
 * to the constructor, and bind first checks that the root has the activity_rating tag. The
 * constructor takes ten slots from one mapBindings pass and marks the binding dirty. The rebind
 * methods only manage that one flag, because the layout has no variables or observable fields.
 */
package com.prisanex.wallpapercompass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.prisanex.wallpapercompass.R;

public class ActivityRatingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids fill slots 1 to 9 in layout order; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.Relratinlg, 1);
        sViewsWithIds.put(R.id.txtratespeed, 2);
        sViewsWithIds.put(R.id.imgclose, 3);
        sViewsWithIds.put(R.id.ratingBar, 4);
        sViewsWithIds.put(R.id.txtVpn, 5);
        sViewsWithIds.put(R.id.txtSupport, 6);
        sViewsWithIds.put(R.id.btnLater, 7);
        sViewsWithIds.put(R.id.btnCancel, 8);
        sViewsWithIds.put(R.id.btnRate, 9);
    }
    // views
    public final android.widget.RelativeLayout Relratinlg;
    public final android.widget.RelativeLayout activityMyIp;
    public final android.widget.Button btnCancel;
    public final android.widget.Button btnLater;
    public final android.widget.Button btnRate;
    public final android.widget.ImageView imgclose;
    public final android.widget.RatingBar ratingBar;
    public final android.widget.TextView txtSupport;
    public final android.widget.TextView txtVpn;
    public final android.widget.TextView txtratespeed;
    /**
     * Starts at all bits set, so pending bindings are reported until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityRatingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 slots: the root plus the nine id-mapped views, so no view is tag-only and no tag is
        // cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.Relratinlg = (android.widget.RelativeLayout) bindings[1];
        // Slot 0 is the root RelativeLayout, exposed as activityMyIp.
        this.activityMyIp = (android.widget.RelativeLayout) bindings[0];
        this.btnCancel = (android.widget.Button) bindings[8];
        this.btnLater = (android.widget.Button) bindings[7];
        this.btnRate = (android.widget.Button) bindings[9];
        this.imgclose = (android.widget.ImageView) bindings[3];
        this.ratingBar = (android.widget.RatingBar) bindings[4];
        this.txtSupport = (android.widget.TextView) bindings[6];
        this.txtVpn = (android.widget.TextView) bindings[5];
        this.txtratespeed = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because no variables exist to track separately.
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
        // Every variableId is refused because the layout declares no variables.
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
            // Resetting to zero is the only effect; no view gets a value here.
            mDirtyFlags = 0;
        }
    }

    public static ActivityRatingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRatingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRatingBinding)DataBindingUtil.<ActivityRatingBinding>inflate(inflater, R.layout.activity_rating, root, attachToRoot, bindingComponent);
    }
    public static ActivityRatingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRatingBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent and no attach returns the layout root, which bind then
        // checks.
        return bind(inflater.inflate(R.layout.activity_rating, null, false), bindingComponent);
    }
    public static ActivityRatingBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRatingBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root lacking the activity_rating tag, including a null tag, makes this throw rather
        // than mis-cast views.
        if (!"layout/activity_rating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRatingBinding(bindingComponent, view);
    }
}
