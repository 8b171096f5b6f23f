/*
 * Robolectric tests that drive SettingsActivity's preference screen as a user would, then check
 * the values written to the Utils store and the activities started. open builds a fully set-up
 * activity. pref finds a preference in the fragment inside R.id.content_frame. click taps that
 * preference's list row and runs pending main-looper work, so dialogs and listeners have acted
 * before the asserts run. Stored values persist across the activities opened within one test, so a
 * value written before open() is what the new screen reads.
 */
package com.prisanex.wallpapercompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.prisanex.wallpapercompass.dialogs.CountDownActivity;
import com.prisanex.wallpapercompass.dialogs.TextStyleActivity;
import com.prisanex.wallpapercompass.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * setup runs create, start and resume, so the preference fragment and its list exist before
     * pref or click is called.
     */
    private SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static Preference pref(SettingsActivity a, String key) {
        // The cast fails if R.id.content_frame holds something other than a PreferenceFragment; an
        // unknown key gives null.
        return ((PreferenceFragment) a.getFragmentManager().findFragmentById(R.id.content_frame)).findPreference(key);
    }

    /** Clicks the preference's row in the fragment's list, as a tap does. */
    private static void click(SettingsActivity a, String key) {
        ListView list = a.getFragmentManager().findFragmentById(R.id.content_frame).getView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are matched by identity with the Preference object, so only that preference's
            // own row is clicked; an unknown key clicks nothing.
            if (list.getItemAtPosition(i) == pref(a, key)) {
                list.performItemClick(null, i, i);
            }
        }
        // Item clicks post work, such as showing a dialog; idling the main looper runs it before
        // the caller inspects dialogs or stored values.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Utils utils(Activity a) {
        return Utils.getInstance(a);
    }

    @Test
    public void settingsOpensAndOkCancelUp() {
        // Recreated as after a rotation: the fragment manager cannot rebuild the inner fragment.
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().recreate().get();
        // The title and every key below are checked after recreate, so the screen must come back
        // whole when the activity is rebuilt.
        assertEquals("Settings", a.getSupportActionBar().getTitle().toString());
        for (String key : new String[]{"pref_btn_compass", "text_style", "countdown", "pref_textcolor", "pref_doubletap"}) {
            assertTrue(key, pref(a, key) != null);
        }
        // The background entry carries an intent that names BackgroundActivity; no click is needed
        // to find its target.
        assertEquals(BackgroundActivity.class.getName(), pref(a, "pref_background").getIntent().getComponent().getClassName());
        // The ad is visible while pref_all_wallpaper_purchased is unset; the second open sets it
        // and the ad becomes GONE.
        assertEquals(View.VISIBLE, a.findViewById(R.id.adViewbottom).getVisibility());
        a.findViewById(R.id.btn_ok).performClick();
        // OK with no colour picked stores white, #ffffffff, and finishes.
        assertEquals("#ffffffff", utils(a).getString("TEXTCOLOR"));
        assertTrue(a.isFinishing());

        // Emptying TEXTCOLOR lets the check after Cancel show that Cancel writes no colour.
        utils(a).setString("TEXTCOLOR", "");
        utils(a).setBoolean("pref_all_wallpaper_purchased", true);
        a = open();
        assertEquals(View.GONE, a.findViewById(R.id.adViewbottom).getVisibility());
        a.findViewById(R.id.btn_cancel).performClick();
        assertTrue(a.isFinishing());
        assertEquals("", utils(a).getString("TEXTCOLOR"));

        a = open();
        // The action bar's home button finishes the screen as well.
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
    }

    @Test
    public void doubleTapStoresFlag() {
        SettingsActivity a = open();
        click(a, "pref_doubletap");
        // The first tap checks the box and stores DOUBLE_TAP true; the second tap unchecks it and
        // stores false.
        assertTrue(utils(a).getBoolean("DOUBLE_TAP"));
        assertTrue(((CheckBoxPreference) pref(a, "pref_doubletap")).isChecked());
        click(a, "pref_doubletap");
        assertFalse(utils(a).getBoolean("DOUBLE_TAP"));
    }

    @Test
    public void countdownMapsValuesAndIndexes() {
        SettingsActivity a = open();
        ListPreference countdown = (ListPreference) pref(a, "countdown");
        // Stored COUNTDOWN for each list entry: entry 0 stores 1, entry 1 stores 2 and entry 2
        // stores 0, so the stored number is not the index.
        int[] values = {1, 2, 0};
        for (int index = 0; index < 3; index++) {
            click(a, "countdown");
            // Picks an entry in the list dialog that the tap opened; idling then runs the change
            // listener.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(values[index], utils(a).getInt("COUNTDOWN"));
            assertEquals(index, countdown.findIndexOfValue(countdown.getValue()));
            Intent started = shadowOf(a).getNextStartedActivity();
            // Only entry 1 (stored 2) must start CountDownActivity, which asks for a title and a
            // date; the other entries must not start it.
            assertEquals(index == 1, started != null && started.getComponent().getClassName().equals(CountDownActivity.class.getName()));
            if (index == 0) {
                // Entry 0 fills in a fixed title and start date by itself.
                assertEquals(a.getString(R.string.lbl_ramzan), utils(a).getString("COUNTDOWN_TITLE"));
                assertEquals("25/5/2017 00:00:00", utils(a).getString("Startdate"));
            }
        }
        // The stored COUNTDOWN, not the list's own last value, selects the entry on reopening.
        for (int index = 0; index < 3; index++) {
            utils(a).setInt("COUNTDOWN", values[index]);
            // Each open builds a new activity, so the selected entry comes from the stored number:
            // stored 2 must select index 1.
            countdown = (ListPreference) pref(open(), "countdown");
            assertEquals(index, countdown.findIndexOfValue(countdown.getValue()));
        }
    }

    @Test
    public void pickedTextColourIsStoredAndKeptByOk() {
        SettingsActivity a = open();
        click(a, "pref_textcolor");
        // The dialog's view holds one clickable swatch per colour; child 2 is red, and clicking it
        // stores #ffff0000 at once.
        ViewGroup swatches = (ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        swatches.getChildAt(2).performClick(); // red
        assertEquals("#ffff0000", utils(a).getString("TEXTCOLOR"));
        // OK must keep the picked colour instead of writing the white default.
        a.findViewById(R.id.btn_ok).performClick();
        assertEquals("#ffff0000", utils(a).getString("TEXTCOLOR"));
    }

    @Test
    public void textStyleResultRestartsHome() {
        SettingsActivity a = open();
        click(a, "text_style");
        // The text style entry starts TextStyleActivity for a result with request code 1.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(TextStyleActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(1, request.requestCode);
        // Returning RESULT_OK for that request must make the screen start MainActivity with
        // FLAG_ACTIVITY_CLEAR_TOP and finish itself.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(a.isFinishing());
    }
}
