/*
 * Shows a colour preference. A click builds a dialog with one round swatch for each entry in
 * PRESETS. Tapping a swatch sends its colour through onColorSelected, which stores it with
 * persistInt only when callChangeListener approves it, and then closes the dialog. When the stored
 * value is not restored, onSetInitialValue writes the default (white when none is given).
 */
package com.prisanex.wallpapercompass.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A colour preference: a click opens a row of preset swatches, and the picked colour is handed to
 * its change listener and stored as the preference's int when the listener accepts it.
 */
public class ColorPreference extends Preference implements ColorPickerDialogListener {

    /**
     * The eight swatches appear in this order, from left to right.
     */
    private static final int[] PRESETS = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
    /**
     * The swatch click handlers use this to close the dialog. It is assigned before show, so it is
     * already set by the time any swatch can be tapped.
     */
    private AlertDialog dialog;

    public ColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // The default falls back to white when the attribute gives no integer.
        return a.getInteger(index, Color.WHITE);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // When restoring, the stored colour is left as it is; otherwise the default is written
        // once.
        if (!restorePersistedValue) {
            persistInt((Integer) defaultValue);
        }
    }

    @Override
    protected void onClick() {
        LinearLayout swatches = new LinearLayout(getContext());
        // This converts 40 dp to pixels. For example, at density 2.0 each swatch is 80 by 80 px.
        int size = (int) (40 * getContext().getResources().getDisplayMetrics().density);
        for (final int color : PRESETS) {
            GradientDrawable swatch = new GradientDrawable();
            swatch.setShape(GradientDrawable.OVAL);
            swatch.setColor(color);
            swatch.setStroke(2, Color.GRAY);
            ImageView view = new ImageView(getContext());
            view.setImageDrawable(swatch);
            view.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dialog id 0 is passed only to fit the listener interface; onColorSelected
                    // ignores it.
                    onColorSelected(0, color);
                    dialog.dismiss();
                }
            });
            swatches.addView(view);
        }
        dialog = new AlertDialog.Builder(getContext()).setTitle(getTitle()).setView(swatches).create();
        dialog.show();
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        // If the change listener returns false, nothing is stored and the old colour stays.
        if (callChangeListener(color)) {
            persistInt(color);
        }
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }
}
