package com.prisanex.wallpapercompass.util;

import android.util.Log;

/**
 * The app's log lines, all under one tag unless a tag is given.
 */
public class LogUtils {

    private static final String TAG = "WallpaperCompass";

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
