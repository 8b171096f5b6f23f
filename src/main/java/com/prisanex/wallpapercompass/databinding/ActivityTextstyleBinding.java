/*
 * Binds the text-style screen layout's views to typed fields and, on each binding pass, hands
 * seven of them to Bindings.setFont with fixed string names. The constructor pulls views out of
 * the inflated tree through mapBindings, stores them, tags the root and calls invalidateAll, which
 * sets a dirty bit and schedules executeBindings. That pass reads and clears the bit under the
 * object's lock, so the font calls run once per invalidation. The static inflate and bind methods
 * are the entry points, and bind refuses any root whose tag does not name this layout.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisanex.wallpapercompass.R;
import com.prisanex.wallpapercompass.support.Bindings;

public class ActivityTextstyleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots in the array that mapBindings fills: slots 8 to 18 are found by ID,
     * slots 1 to 7 hold views located by their binding tags, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    public final Button buttonCancel;
    public final CheckBox chkEnablefive;
    public final CheckBox chkEnablefour;
    public final CheckBox chkEnableone;
    public final CheckBox chkEnablethree;
    public final CheckBox chkEnabletwo;
    public final RelativeLayout fontfour;
    public final RelativeLayout fontone;
    public final RelativeLayout fontonefive;
    public final RelativeLayout fontthree;
    public final RelativeLayout fonttwo;
    public final TextView txtStylefive;
    public final TextView txtStylefour;
    public final TextView txtStyleone;
    public final TextView txtStylethree;
    public final TextView txtStyletwo;
    public final TextView txtratespeed;
    public final RelativeLayout Relratinlg;
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it; only bit 0x1 is ever tested.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Relratinlg, 8);
        sViewsWithIds.put(R.id.fontone, 9);
        sViewsWithIds.put(R.id.chk_enableone, 10);
        sViewsWithIds.put(R.id.fonttwo, 11);
        sViewsWithIds.put(R.id.chk_enabletwo, 12);
        sViewsWithIds.put(R.id.fontthree, 13);
        sViewsWithIds.put(R.id.chk_enablethree, 14);
        sViewsWithIds.put(R.id.fontfour, 15);
        sViewsWithIds.put(R.id.chk_enablefour, 16);
        sViewsWithIds.put(R.id.fontonefive, 17);
        sViewsWithIds.put(R.id.chk_enablefive, 18);
    }

    public ActivityTextstyleBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument is the count of observed fields; zero here matches onFieldChange
        // never handling one.
        super(bindingComponent, root, 0);
        // 19 is the array size, one slot per indexed view from 0 through 18; a view absent from
        // the tree leaves its slot null, and the cast field then holds null.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.Relratinlg = (RelativeLayout) bindings[8];
        this.buttonCancel = (Button) bindings[7];
        // Clearing the tag removes the binding marker the layout put on the view, so setTag is
        // free for app use; views found by ID carry no such marker and are left alone.
        this.buttonCancel.setTag(null);
        this.chkEnablefive = (CheckBox) bindings[18];
        this.chkEnablefour = (CheckBox) bindings[16];
        this.chkEnableone = (CheckBox) bindings[10];
        this.chkEnablethree = (CheckBox) bindings[14];
        this.chkEnabletwo = (CheckBox) bindings[12];
        this.fontfour = (RelativeLayout) bindings[15];
        this.fontone = (RelativeLayout) bindings[9];
        this.fontonefive = (RelativeLayout) bindings[17];
        this.fontthree = (RelativeLayout) bindings[13];
        this.fonttwo = (RelativeLayout) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.txtStylefive = (TextView) bindings[6];
        this.txtStylefive.setTag(null);
        this.txtStylefour = (TextView) bindings[5];
        this.txtStylefour.setTag(null);
        this.txtStyleone = (TextView) bindings[2];
        this.txtStyleone.setTag(null);
        this.txtStylethree = (TextView) bindings[4];
        this.txtStylethree.setTag(null);
        this.txtStyletwo = (TextView) bindings[3];
        this.txtStyletwo.setTag(null);
        this.txtratespeed = (TextView) bindings[1];
        this.txtratespeed.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the font calls run on the scheduled
        // pass rather than inside the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, because the layout's sole bindings are the fixed font
                // calls.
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

        // The layout declares no variables, so every id is rejected and no state changes.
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
        // Copying and clearing under the lock means an invalidateAll that arrives during the font
        // calls sets the bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        // Example: after construction mDirtyFlags is 0x1, the AND is nonzero, and all seven views
        // get their font; a second pass with no new invalidation sees 0 and does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            Bindings.setFont(this.buttonCancel,"tvfont");
            Bindings.setFont(this.txtStylefive,"tsfontfive");
            Bindings.setFont(this.txtStylefour,"tsfontfour");
            Bindings.setFont(this.txtStyleone,"tsfontone");
            Bindings.setFont(this.txtStylethree,"tsfontthree");
            Bindings.setFont(this.txtStyletwo,"tsfonttwo");
            Bindings.setFont(this.txtratespeed,"tvfont");
        }
    }

    public static ActivityTextstyleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the overload below inflates
        // R.layout.activity_textstyle under root and attaches only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTextstyleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTextstyleBinding)DataBindingUtil.<ActivityTextstyleBinding>inflate(inflater, R.layout.activity_textstyle, root, attachToRoot, bindingComponent);
    }
    public static ActivityTextstyleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTextstyleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout parameters are not applied, then
        // validates the result in bind.
        return bind(inflater.inflate(R.layout.activity_textstyle, null, false), bindingComponent);
    }
    public static ActivityTextstyleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTextstyleBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout gives its root this tag; a view from another layout, or one with no tag,
        // fails the equals test and throws, with the tag (possibly null) in the message.
        if (!"layout/activity_textstyle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTextstyleBinding(bindingComponent, view);
    }
}
