package com.prisanex.wallpapercompass.support;

import android.widget.TextView;

/**
 * Binding helpers the layout bindings call.
 */
public class Bindings {

    /**
     * Shows the text in the FontCache font of that name.
     */
    public static void setFont(TextView textView, String fontName) {
        textView.setTypeface(FontCache.getInstance().get(fontName));
    }
}
