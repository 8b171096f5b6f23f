/*
 * Callback contract through which a color picker dialog reports a chosen color or its dismissal,
 * keyed by dialogId.
 */
package com.prisanex.wallpapercompass.colorpicker;

import android.support.annotation.ColorInt;

public interface ColorPickerDialogListener {
    void onColorSelected(int dialogId, @ColorInt int color);
    void onDialogDismissed(int dialogId);
}
