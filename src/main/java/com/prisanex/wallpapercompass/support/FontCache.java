package com.prisanex.wallpapercompass.support;

import android.graphics.Typeface;

import com.prisanex.wallpapercompass.main.MainApplication;

import java.util.HashMap;

/**
 * Typefaces loaded once from the app's assets, kept under the names the layouts ask for.
 */
public class FontCache {

    private static final FontCache instance = new FontCache();
    private final HashMap<String, Typeface> fonts = new HashMap<>();

    public static FontCache getInstance() {
        return instance;
    }

    public void addFont(String name, String assetPath) {
        fonts.put(name, Typeface.createFromAsset(MainApplication.getGlobalContext().getAssets(), assetPath));
    }

    public Typeface get(String name) {
        return fonts.get(name);
    }
}
