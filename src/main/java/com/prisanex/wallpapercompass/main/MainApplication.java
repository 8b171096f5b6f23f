/*
 * Sets up process-wide state when the app starts. It stores the application context in a static
 * field for the static resource accessors, registers five font paths plus one extra alias in
 * FontCache, and overrides the MONOSPACE default with fontPathtwo. It also keeps a list of weak
 * references to low-memory listeners, which onLowMemory notifies and prunes. The static accessors
 * need onCreate to have run first, because until then context and mInstance are null.
 */
package com.prisanex.wallpapercompass.main;

import android.content.Context;
import android.content.res.Resources;
import android.support.multidex.MultiDexApplication;

import com.prisanex.wallpapercompass.support.FontCache;
import com.prisanex.wallpapercompass.support.FontsOverride;
import com.prisanex.wallpapercompass.util.LogUtils;
import com.prisanex.wallpapercompass.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public class MainApplication extends MultiDexApplication {

    // This interface will allow you to subscribe to a low-memory callback during run-time.
    public interface OnLowMemoryListener {
        public abstract void onLowMemoryReceived();
    }

    private static MainApplication mInstance = null;
    String font = "";

    public void onCreate() {
        super.onCreate();
        // Must come before the Utils.getInstance calls below, which read the context through
        // getGlobalContext.
        context = getApplicationContext();
        mLowMemoryListeners = new ArrayList<WeakReference<OnLowMemoryListener>>();
        mInstance = this;
        // An empty stored name falls back to fontPathone, and the chosen name is only written to
        // the log.
        String font_name = Utils.getInstance(MainApplication.getGlobalContext()).getString("FONTNAME");
        if (font_name.equals("")) {
            font_name = Utils.fontPathone;
        }
        LogUtils.i(Utils.getInstance(MainApplication.getGlobalContext()).getString("FONTNAME") + " font_name " + font_name);
        FontCache.getInstance().addFont("tvfont", Utils.fontPathtwo);

        FontCache.getInstance().addFont("tsfontone", Utils.fontPathone);
        FontCache.getInstance().addFont("tsfonttwo", Utils.fontPathtwo);
        FontCache.getInstance().addFont("tsfontthree", Utils.fontpaththree);
        FontCache.getInstance().addFont("tsfontfour", Utils.fontpathfour);
        FontCache.getInstance().addFont("tsfontfive", Utils.fontpathfive);

        FontsOverride.setDefaultFont(context, "MONOSPACE", Utils.fontPathtwo);
    }

    /**
     * Repeats the tvfont registration and the MONOSPACE override from onCreate so callers can
     * apply them again. It relies on the static context already being set.
     */
    public static void getlang() {
        String font_name = Utils.getInstance(MainApplication.getGlobalContext()).getString("FONTNAME");
        if (font_name.equals("")) {
            font_name = Utils.fontPathone;
        }
        LogUtils.i(Utils.getInstance(MainApplication.getGlobalContext()).getString("FONTNAME") + " font_name getlang " + font_name);
        FontCache.getInstance().addFont("tvfont", Utils.fontPathtwo);
        FontsOverride.setDefaultFont(context, "MONOSPACE", Utils.fontPathtwo);
    }


    public static synchronized MainApplication getInstance() {
        return mInstance;
    }

    private static final int CORE_POOL_SIZE = 5;
    private static Context context;
    private ExecutorService mExecutorService;

    private ArrayList<WeakReference<OnLowMemoryListener>> mLowMemoryListeners;

    public static Context getGlobalContext() {
        return context;
    }

    public static Resources getAppResources() {
        // Throws a NullPointerException if called before onCreate has stored the context.
        return context.getResources();
    }

    public static String getAppString(int resID, Object... fmtArgs) {
        return getAppResources().getString(resID, fmtArgs);
    }

    public static String getAppString(int resID) {
        return getAppResources().getString(resID);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public void registerOnLowMemoryListener(OnLowMemoryListener listener) {
        if (listener != null) {
            // Weak references let a listener be garbage-collected without unregistering, and the
            // loops below drop the cleared entries later.
            mLowMemoryListeners.add(new WeakReference<OnLowMemoryListener>(listener));
        }
    }

    public void unregisterOnLowMemoryListener(OnLowMemoryListener listener) {
        if (listener != null) {
            // The index only advances when nothing was removed, because remove shifts the next
            // entry into slot i. Entries whose referent was collected are pruned along with the
            // match, and every duplicate of the listener is removed.
            for (int i = 0; i < mLowMemoryListeners.size(); ) {
                OnLowMemoryListener l = mLowMemoryListeners.get(i).get();
                if (l == null || l == listener) {
                    mLowMemoryListeners.remove(i);
                } else {
                    i++;
                }
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        // Uses the same index pattern as unregister. Live listeners are called in registration
        // order, and cleared references are removed along the way.
        for (int i = 0; i < mLowMemoryListeners.size(); ) {
            OnLowMemoryListener listener = mLowMemoryListeners.get(i).get();
            if (listener == null) {
                mLowMemoryListeners.remove(i);
            } else {
                listener.onLowMemoryReceived();
                i++;
            }
        }
    }
}
