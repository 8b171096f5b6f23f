/*
 * Loads a font from the assets and, by reflection, stores it in the named static field of
 * Typeface, so the code that reads that field gets this font.
 */
package com.prisanex.wallpapercompass.support;

import android.content.Context;
import android.graphics.Typeface;

import com.prisanex.wallpapercompass.util.LogUtils;

import java.lang.reflect.Field;

/**
 * Replaces one of Typeface's static defaults (MONOSPACE, SERIF ...) with a font from the assets.
 */
public class FontsOverride {

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        try {
            // The field is looked up by name on Typeface and set with a null receiver because it
            // is static. A wrong name or denied access is only logged, and the field keeps its
            // previous typeface.
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, font);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            LogUtils.e("Font override failed: " + e);
        }
    }
}
