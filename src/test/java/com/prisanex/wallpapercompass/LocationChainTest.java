/*
 * Robolectric tests of the location chain behind Home's set-as-wallpaper button and the Settings
 * compass preference. The chain checks the location permissions, sends the user to location
 * settings when location is off, polls with a spinner until a fix exists, and checks for a
 * magnetometer. It ends in the live wallpaper picker from Home or in CompassActivity from
 * Settings. start and device set permissions, providers, the last known fix and sensors through
 * Robolectric shadows. Tests read the activity's handler and drawRunner to see whether polling is
 * still scheduled.
 */
package com.prisanex.wallpapercompass;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.provider.Settings;

import com.prisanex.wallpapercompass.services.ClockWallpaperService;
import com.prisanex.wallpapercompass.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LocationChainTest {
    private static final String[] PERMS = {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};

    /** Grants the permissions, starts the screen, then sets the device as asked. */
    private static <T extends Activity> T start(Class<T> type, boolean on, boolean fix, boolean magnetometer) {
        // Permissions are granted before the screen is built so that both creation and the later
        // click see them; device state is set after setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        T activity = Robolectric.buildActivity(type).setup().get();
        device(activity, on, fix, magnetometer);
        return activity;
    }

    /**
     * Runs after setup, so it can also change the device mid-test, as the location-off test does
     * before the settings screen returns.
     */
    private static void device(Activity activity, boolean on, boolean fix, boolean magnetometer) {
        ShadowLocationManager lm = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        lm.setLocationEnabled(on);
        // Both providers follow the one switch, so the chain sees location as fully on or fully
        // off.
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        lm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
        if (fix) {
            setFix(activity);
        }
        if (magnetometer) {
            // Without this call the sensor manager lists no magnetic field sensor, which
            // noMagnetometerOnlyToasts relies on.
            shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE))
                    .addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        }
    }

    private static void setFix(Activity activity) {
        // Any fixed coordinates will do; the chain only needs a last known GPS location to exist.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(24.7);
        location.setLongitude(46.7);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs posted work one task at a time until the magnetometer toast is shown. */
    private static void runUntilToast() {
        // Runs tasks one at a time so that work queued after the toast, such as the picker start,
        // stays pending for the test to check; the cap of 20 ends the loop if no toast ever
        // appears.
        for (int i = 0; i < 20 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    private static void clickCompass(SettingsActivity activity) {
        PreferenceFragment f = (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame);
        Preference pref = f.findPreference(activity.getString(R.string.pref_btn_compass));
        // Invokes the preference's click listener directly rather than clicking a list row.
        pref.getOnPreferenceClickListener().onPreferenceClick(pref);
    }

    private static void assertPicker(MainActivity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The picker is started for result code 3 and must name ClockWallpaperService as the live
        // wallpaper.
        assertEquals(3, started.requestCode);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.intent.getAction());
        assertEquals(new ComponentName(activity, ClockWallpaperService.class),
                started.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void homeButtonOpensPickerAfterFailedInterstitial() {
        MainActivity activity = start(MainActivity.class, true, true, true);
        activity.findViewById(R.id.btn_setaswallpaper).performClick();
        runUntilToast();
        assertEquals("Support Magnetometer Sensor", ShadowToast.getTextOfLatestToast());
        // Unpaid: the picker waits for the interstitial's failed load.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // peek leaves the queue unchanged, so once idle has let the failed ad load run,
        // assertPicker finds the picker.
        idle();
        assertPicker(activity);
    }

    @Test
    public void paidHomeOpensPickerWithoutInterstitial() {
        new Utils(RuntimeEnvironment.getApplication()).setBoolean("pref_all_wallpaper_purchased", true);
        MainActivity activity = start(MainActivity.class, true, true, true);
        activity.findViewById(R.id.btn_setaswallpaper).performClick();
        runUntilToast();
        // With the paid flag set, the picker is already started by the time the toast appears,
        // with no further idle.
        assertPicker(activity);
    }

    @Test
    public void settingsCompassOpensCompassActivity() {
        SettingsActivity activity = start(SettingsActivity.class, true, true, true);
        clickCompass(activity);
        idle();
        assertEquals(CompassActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingPermissionIsRequestedThenChainGoesOn() {
        SettingsActivity activity = start(SettingsActivity.class, true, true, true);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMS);
        clickCompass(activity);
        idle();
        // Denying after start means the click finds the permissions missing and requests both fine
        // and coarse location under RC_LOCATION.
        assertArrayEquals(PERMS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(activity).getNextStartedActivity(); // the system's permission dialog, nothing else
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A denial ends the chain: no spinner, no polling.
        activity.onRequestPermissionsResult(Utils.RC_LOCATION, PERMS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // After a denial no spinner dialog exists and drawRunner is not queued on the handler, so
        // polling never started.
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.handler.hasCallbacks(activity.drawRunner));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        // A later grant through the same callback resumes the chain and opens CompassActivity.
        activity.onRequestPermissionsResult(Utils.RC_LOCATION, PERMS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals(CompassActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void locationOffAsksForSettingsThenOkPollsAndCancelCloses() {
        MainActivity activity = start(MainActivity.class, false, true, true);
        activity.findViewById(R.id.btn_setaswallpaper).performClick();
        idle();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        // Location off sends the user to the location source settings, started for result code 10.
        assertEquals(10, settings.requestCode);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());

        // start already added the magnetometer, so passing false here only skips adding a second
        // one.
        device(activity, true, true, false); // the user switched location on
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        idle();
        assertPicker(activity);

        // A cancelled answer from the settings screen finishes Home instead of polling.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noFixKeepsPollingUntilOneArrives() {
        SettingsActivity activity = start(SettingsActivity.class, true, false, true);
        clickCompass(activity);
        idle();
        // With no fix, the spinner still shows after three seconds and nothing has started; a fix
        // set then is found within half a second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        setFix(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(CompassActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeDenialEndsTheChain() {
        // Denied before Home is built, so the click has to request permissions; the denial then
        // leaves no dialog and no queued polling.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMS);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        device(activity, true, true, true);
        activity.findViewById(R.id.btn_setaswallpaper).performClick();
        activity.onRequestPermissionsResult(Utils.RC_LOCATION, PERMS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.handler.hasCallbacks(activity.drawRunner));
    }

    @Test
    public void leavingWhilePollingStopsIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        device(home.get(), true, false, true);
        home.get().findViewById(R.id.btn_setaswallpaper).performClick();
        clickCompass(settings.get());
        // Neither screen has a fix, so after a second each still has drawRunner queued on its
        // handler.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(home.get().handler.hasCallbacks(home.get().drawRunner));
        assertTrue(settings.get().handler.hasCallbacks(settings.get().drawRunner));

        // Leaving each screen must remove its pending poll, so no callback survives destroy.
        home.pause().stop().destroy();
        settings.pause().stop().destroy();
        assertFalse(home.get().handler.hasCallbacks(home.get().drawRunner));
        assertFalse(settings.get().handler.hasCallbacks(settings.get().drawRunner));
    }

    @Test
    public void noMagnetometerOnlyToasts() {
        MainActivity activity = start(MainActivity.class, true, true, false);
        activity.findViewById(R.id.btn_setaswallpaper).performClick();
        // Without a magnetometer the chain stops at a toast and starts neither the picker nor
        // CompassActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Your phone doesn't have Magnetometer Sensor", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
