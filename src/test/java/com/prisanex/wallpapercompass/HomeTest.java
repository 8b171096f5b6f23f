/*
 * Robolectric tests of the Home screen and the screens it leads to: start-up fonts, first-launch
 * defaults, the paid flag hiding ads, the rate, more-apps and share intents, the sponsor screen's
 * links, and the Back flow. The Back flow runs through two dialog activities started for result
 * code 5: RatingActivity until the user rates, then ExitActivity. back presses Back and checks
 * which dialog starts. answer opens that dialog with the same request, clicks a button and returns
 * its result, which a test can feed back to Home to see whether Home finishes.
 */
package com.prisanex.wallpapercompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.prisanex.wallpapercompass.dialogs.ExitActivity;
import com.prisanex.wallpapercompass.dialogs.RatingActivity;
import com.prisanex.wallpapercompass.main.MainApplication;
import com.prisanex.wallpapercompass.support.FontCache;
import com.prisanex.wallpapercompass.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String PKG = "com.prisanex.wallpapercompass";
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=" + PKG;

    /**
     * Utils over the default preferences; its getters return an empty string, 0 or false for keys
     * never set.
     */
    private final Utils prefs = Utils.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void homeOpensUnpaidOnFirstLaunch() {
        // Typeface statics outlive a test in this JVM: restore the system MONOSPACE, start the app again
        ReflectionHelpers.setStaticField(Typeface.class, "MONOSPACE", Typeface.create("monospace", Typeface.NORMAL));
        ((MainApplication) RuntimeEnvironment.getApplication()).onCreate();
        // After start-up, the system monospace face has been replaced by the one built from
        // fontPathtwo, whose asset path the shadow records as its family name.
        assertEquals(Utils.fontPathtwo, shadowOf(Typeface.MONOSPACE).getFontDescription().familyName);
        // FontCache must hold all six named faces once the application has been created.
        for (String name : new String[]{"tvfont", "tsfontone", "tsfonttwo", "tsfontthree", "tsfontfour", "tsfontfive"}) {
            assertTrue(name, FontCache.getInstance().get(name) != null);
        }

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Wallpaper Compass", home.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.adViewbottom).getVisibility());
        GridView grid = home.findViewById(R.id.grid_view);
        String[] names = home.getResources().getStringArray(R.array.app_names);
        // The grid has one cell per entry of APPS, and cell i shows app_names[i], which keeps the
        // two arrays paired by index.
        assertEquals(Utils.APPS.length, grid.getCount());
        for (int i = 0; i < Utils.APPS.length; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(names[i], ((TextView) cell.findViewById(R.id.txt_appname)).getText().toString());
        }
        // First launch writes the default text colour and a non-empty Startdate, which
        // Utils.getDuration later parses.
        assertEquals("#FFFFFF", prefs.getString("TEXTCOLOR"));
        assertFalse(prefs.getString("Startdate").isEmpty());
    }

    @Test
    public void paidHidesAdsAndStoredColourIsKept() {
        // Set before Home is built, so the paid flag is read at creation: it hides both the bottom
        // banner and the sponsor screen's native ad, and a stored colour is not replaced by the
        // default.
        prefs.setBoolean("pref_all_wallpaper_purchased", true);
        prefs.setString("TEXTCOLOR", "#123456");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.adViewbottom).getVisibility());
        assertEquals("#123456", prefs.getString("TEXTCOLOR"));
        SponsoredActivity sponsor = Robolectric.buildActivity(SponsoredActivity.class).setup().get();
        assertEquals(View.GONE, sponsor.findViewById(R.id.nativeAdViewScan).getVisibility());
    }

    @Test
    public void rateMoreAppsAndShare() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        // The rate button opens the store page by market URI, more apps is started for result with
        // request code 1, and share wraps an ACTION_SEND carrying the store link in a chooser.
        home.findViewById(R.id.btn_rate_app).performClick();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + PKG, rate.getDataString());

        home.findViewById(R.id.btn_more_app).performClick();
        ShadowActivity.IntentForResult more = shadow.getNextStartedActivityForResult();
        assertEquals(1, more.requestCode);
        assertEquals(Intent.ACTION_VIEW, more.intent.getAction());
        assertEquals(home.getString(R.string.play_url), more.intent.getDataString());

        home.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sponsorScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_sponser).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SponsoredActivity.class.getName(), open.getComponent().getClassName());

        SponsoredActivity sponsor = Robolectric.buildActivity(SponsoredActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, sponsor.findViewById(R.id.nativeAdViewScan).getVisibility());
        // links and urls are paired by index, so each icon must open its matching URL string.
        int[] links = {R.id.img_fb, R.id.img_twt, R.id.img_utube};
        int[] urls = {R.string.faceook_url, R.string.twitter_url, R.string.youtube_url};
        for (int i = 0; i < links.length; i++) {
            sponsor.findViewById(links[i]).performClick();
            Intent view = shadowOf(sponsor).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(sponsor.getString(urls[i]), view.getDataString());
        }
        sponsor.findViewById(R.id.shareplus).performClick();
        Intent share = shadowOf(sponsor).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_LINK));

        // The action bar's home item closes the sponsor screen.
        shadowOf(sponsor).clickMenuItem(android.R.id.home);
        assertTrue(sponsor.isFinishing());
    }

    @Test
    public void backAsksForRatingUntilRatedThenExitDialog() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent request = back(home, RatingActivity.class);
        // getBooleanExtra defaults to true here, so reading false proves the dialog sent finish as
        // false explicitly; cancel and close both do.
        assertFalse(answer(RatingActivity.class, request, R.id.btnCancel).getBooleanExtra("finish", true));
        assertFalse(answer(RatingActivity.class, request, R.id.imgclose).getBooleanExtra("finish", true));
        // Nothing has been rated yet, so Back asks for a rating again.
        back(home, RatingActivity.class);

        Intent rated = answer(RatingActivity.class, request, R.id.btnRate);
        // Rate stores the rate flag and, as checked in answer, opens the store; its false finish
        // keeps Home open when the result is delivered.
        assertTrue(prefs.getBoolean("rate"));
        assertFalse(rated.getBooleanExtra("finish", true));
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, rated);
        assertFalse(home.isFinishing());

        // With the rate flag set, Back now opens the exit dialog; only its OK answer sets finish
        // to true and closes Home.
        request = back(home, ExitActivity.class);
        assertFalse(answer(ExitActivity.class, request, R.id.txt_cancel).getBooleanExtra("finish", true));
        Intent ok = answer(ExitActivity.class, request, R.id.txt_ok);
        assertTrue(ok.getBooleanExtra("finish", false));
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, ok);
        assertTrue(home.isFinishing());
    }

    @Test
    public void laterOnRatingClosesHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent request = back(home, RatingActivity.class);
        Intent later = answer(RatingActivity.class, request, R.id.btnLater);
        // Later answers finish as true at once, so Home closes without a rating.
        assertTrue(later.getBooleanExtra("finish", false));
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, later);
        assertTrue(home.isFinishing());
    }

    /** Presses Back on Home and returns the dialog request it starts for result 5. */
    private static Intent back(MainActivity home, Class<? extends Activity> dialog) {
        // Both dialogs use request code 5; answer reuses the returned intent to launch the dialog
        // as Home would.
        home.onBackPressed();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(5, started.requestCode);
        assertEquals(dialog.getName(), started.intent.getComponent().getClassName());
        return started.intent;
    }

    /** Opens the dialog, clicks one of its buttons and returns its RESULT_OK answer. */
    private Intent answer(Class<? extends Activity> dialog, Intent request, int button) {
        Activity shown = Robolectric.buildActivity(dialog, request).setup().get();
        // Every opening of the exit dialog must show its ad layout.
        if (dialog == ExitActivity.class) {
            assertEquals(View.VISIBLE, shown.findViewById(R.id.ad_layout).getVisibility());
        }
        shown.findViewById(button).performClick();
        assertTrue(shown.isFinishing());
        // Only the rate button also starts the store page.
        if (button == R.id.btnRate) {
            Intent store = shadowOf(shown).getNextStartedActivity();
            assertEquals("market://details?id=" + PKG, store.getDataString());
        }
        // Each button finishes the dialog with RESULT_OK, so callers tell answers apart by the
        // finish extra alone.
        assertEquals(Activity.RESULT_OK, shadowOf(shown).getResultCode());
        return shadowOf(shown).getResultIntent();
    }
}
