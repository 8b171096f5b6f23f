package com.prisanex.wallpapercompass.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import com.prisanex.wallpapercompass.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The app's preference store, its image and font tables and a few helpers. Creating a Utils loads
 * the typed arrays and the typefaces that the screens and the wallpaper read from its static fields.
 */
public class Utils {

    /**
     * Request code of the location permission request.
     */
    public static final int RC_LOCATION = 124;
    /**
     * The store's public key for purchase signatures; none is held here.
     */
    public static final String base64EncodedPublicKey = "";

    public static final String fontPathone = "fonts/font_one.ttf";
    public static final String fontPathtwo = "fonts/font_two.ttf";
    public static final String fontpaththree = "fonts/font_three.ttf";
    public static final String fontpathfour = "fonts/font_four.ttf";
    public static final String fontpathfive = "fonts/font_five.ttf";
    public static Typeface fontone, fonttwo, fontthree, fontfour, fontfive;

    /**
     * Icons of the apps in Home's grid, paired by index with R.array.app_names.
     */
    public static final int[] APPS = {R.drawable.app1, R.drawable.app2, R.drawable.app3, R.drawable.app4};
    public static TypedArray bgimgs, compassimgs, reverseneedlesimgs;

    private final SharedPreferences prefs;

    public Utils(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (bgimgs == null) {
            bgimgs = context.getResources().obtainTypedArray(R.array.bgimgs);
            compassimgs = context.getResources().obtainTypedArray(R.array.compassimgs);
            reverseneedlesimgs = context.getResources().obtainTypedArray(R.array.reverseneedlesimgs);
            fontone = Typeface.createFromAsset(context.getAssets(), fontPathone);
            fonttwo = Typeface.createFromAsset(context.getAssets(), fontPathtwo);
            fontthree = Typeface.createFromAsset(context.getAssets(), fontpaththree);
            fontfour = Typeface.createFromAsset(context.getAssets(), fontpathfour);
            fontfive = Typeface.createFromAsset(context.getAssets(), fontpathfive);
        }
    }

    public static Utils getInstance(Context context) {
        return new Utils(context);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public float getFloat(String key) {
        return prefs.getFloat(key, 0f);
    }

    public void setFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    /**
     * Milliseconds from now to the stored Startdate ("d/M/yyyy HH:mm:ss"); negative once it has
     * passed, 0 when none can be read.
     */
    public long getDuration() {
        try {
            Date start = new SimpleDateFormat("d/M/yyyy HH:mm:ss").parse(getString("Startdate"));
            return start.getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Records that a screen was shown. There is no analytics service, so it goes to the log.
     */
    public void Analytics(String screenName) {
        LogUtils.i("Analytics", screenName);
    }

    public static void Toast(Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }
}
