/*
 * Binds the custom event dialog layout's views to typed fields and passes the string name tvfont
 * to Bindings.setFont for eight views, including the buttons and the edit field. The constructor
 * fills fields from mapBindings, tags the root and calls invalidateAll. The scheduled
 * executeBindings then reads and clears the dirty bit under lock and makes the font calls. Only
 * the RelativeLayout is found by ID; the other views come from their binding tags. The static
 * inflate and bind methods create instances, and bind checks the root's layout tag first.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisanex.wallpapercompass.R;
import com.prisanex.wallpapercompass.support.Bindings;

public class CustomEventDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final Button btnCancel;
    public final Button btnDate;
    public final Button btnOk;
    public final Button btnTime;
    public final EditText edtCountdownTitle;
    public final TextView txtDate;
    public final TextView txtTime;
    public final RelativeLayout Relratinlg;
    private final LinearLayout mboundView0;
    /**
     * Kept private because it is not in sViewsWithIds; it is located only by its binding tag and
     * used only for its font call.
     */
    private final TextView mboundView1;

    /**
     * All bits start set, so hasPendingBindings is true before the first pass; only 0x1 is tested.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Relratinlg, 9);
    }

    public CustomEventDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 slots: 0 is the root, 1 to 8 are tagged views, and 9 is the RelativeLayout found by
        // ID.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.Relratinlg = (RelativeLayout) bindings[9];
        this.btnCancel = (Button) bindings[8];
        // Clearing each tag drops the binding marker, leaving the view's tag free for other use.
        this.btnCancel.setTag(null);
        this.btnDate = (Button) bindings[6];
        this.btnDate.setTag(null);
        this.btnOk = (Button) bindings[7];
        this.btnOk.setTag(null);
        this.btnTime = (Button) bindings[4];
        this.btnTime.setTag(null);
        this.edtCountdownTitle = (EditText) bindings[2];
        this.edtCountdownTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.txtDate = (TextView) bindings[5];
        this.txtDate.setTag(null);
        this.txtTime = (TextView) bindings[3];
        this.txtTime.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding can retrieve it.
        setRootTag(root);
        // Schedules the first pass so the font calls run after construction rather than inside it.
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

        // No layout variables exist, so every id is refused.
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
                // The flags are read and cleared together under the lock, so an invalidateAll
                // during the font calls is not lost.
                mDirtyFlags = 0;
        }
        // Example: bit 0x1 set by invalidateAll makes the AND nonzero and all eight views get
        // tvfont; with the flags at 0 nothing is touched.
        if ((dirtyFlags & 0x1L) != 0) {
            Bindings.setFont(this.btnCancel,"tvfont");
            Bindings.setFont(this.btnDate,"tvfont");
            Bindings.setFont(this.btnOk,"tvfont");
            Bindings.setFont(this.btnTime,"tvfont");
            Bindings.setFont(this.edtCountdownTitle,"tvfont");
            Bindings.setFont(this.mboundView1,"tvfont");
            Bindings.setFont(this.txtDate,"tvfont");
            Bindings.setFont(this.txtTime,"tvfont");
        }
    }

    public static CustomEventDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CustomEventDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CustomEventDialogBinding)DataBindingUtil.<CustomEventDialogBinding>inflate(inflater, R.layout.custom_event_dialog, root, attachToRoot, bindingComponent);
    }
    public static CustomEventDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CustomEventDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's XML layout parameters are ignored, then checks
        // the tag in bind.
        return bind(inflater.inflate(R.layout.custom_event_dialog, null, false), bindingComponent);
    }
    public static CustomEventDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CustomEventDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from another layout or with no tag throws RuntimeException that includes the
        // actual tag.
        if (!"layout/custom_event_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomEventDialogBinding(bindingComponent, view);
    }
}
