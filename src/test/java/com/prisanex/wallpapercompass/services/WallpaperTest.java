/*
 * Robolectric tests for ClockWallpaperService's engine, run on a WallpaperHost surface, so every
 * frame lands in a recording canvas that the asserts read back. start creates the service and
 * engine, attaches a 360 by 640 host and lets one second of main-looper time pass. turnTo sends an
 * orientation reading and clears the matrix record, so the next frame's dial and needle matrices
 * sit at indexes 0 and 1. Values the engine reads are put in the Utils store before start, or are
 * followed by idle time.
 */
package com.prisanex.wallpapercompass.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.prisanex.wallpapercompass.SettingsActivity;
import com.prisanex.wallpapercompass.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperHost.ShadowEngine.class)
public class WallpaperTest {
    /**
     * Surface size given to the engine; HEIGHT also fixes the row where countdown boxes are drawn.
     */
    private static final int WIDTH = 360, HEIGHT = 640;
    private final Context context = RuntimeEnvironment.getApplication();
    private final Utils utils = new Utils(context);

    private final SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    /**
     * An orientation sensor whose first value is the heading in degrees; tests that turn the dial
     * add it to the sensor manager before start.
     */
    private final Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
    private ClockWallpaperService service;
    private WallpaperService.Engine engine;

    /**
     * Shows the running wallpaper a heading from the orientation sensor, then lets it draw a frame.
     */
    private void turnTo(WallpaperHost host, float heading) {
        // Event values are heading, pitch and roll; only the heading is set.
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(orientation, new float[]{heading, 0f, 0f}).build());
        // Clearing here makes the next frame's dial and needle matrices sit at indexes 0 and 1.
        host.canvas.matrices.clear();
        // 200 ms is one frame interval, so a frame is drawn with the new heading.
        idle(200);
    }

    private WallpaperHost start() {
        service = Robolectric.setupService(ClockWallpaperService.class);
        engine = service.onCreateEngine();
        WallpaperHost host = WallpaperHost.attach(engine, WIDTH, HEIGHT);
        // One second of looper time lets the engine draw its first frames before the test looks.
        idle(1000);
        return host;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void startCountdown(long fromNowMillis) {
        utils.setString("TEXTCOLOR", "#FFFFFF");
        utils.setInt("COUNTDOWN", 2);
        utils.setString("COUNTDOWN_TITLE", "Eid");
        // Startdate uses the day/month/year 24-hour form that CountDownActivity stores, offset
        // from now so the countdown lies ahead or is already past.
        utils.setString("Startdate", new SimpleDateFormat("d/M/yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() + fromNowMillis)));
    }

    @Test
    public void countdownAheadDrawsTitleAndFourBoxes() {
        // Three days ahead, so days, hours, minutes and seconds are all drawn.
        startCountdown(3 * 24 * 3600 * 1000L);
        WallpaperHost host = start();
        assertTrue(host.canvas.texts.containsAll(java.util.Arrays.asList("Eid", "Days", "Hrs", "Mins", "Secs")));
        int boxes = 0;
        for (float[] at : host.canvas.bitmapPositions) {
            // Countdown boxes are drawn with top at HEIGHT / 7.5, truncated: 640 / 7.5 = 85.33, so
            // y = 85.
            if (at[1] == (int) (HEIGHT / 7.5)) {
                boxes++;
            }
        }
        // Four boxes a frame, about five frames in the second the wallpaper was shown.
        assertTrue(boxes >= 4 * 4 && boxes % 4 == 0);
        // A countdown still ahead leaves COUNTDOWN at 2.
        assertEquals(2, utils.getInt("COUNTDOWN"));
    }

    @Test
    public void countdownPastIsSwitchedOff() {
        // One minute in the past: the engine stores COUNTDOWN 0 and draws no title.
        startCountdown(-60 * 1000L);
        WallpaperHost host = start();
        assertFalse(host.canvas.texts.contains("Eid"));
        assertEquals(0, utils.getInt("COUNTDOWN"));
    }

    private static float rotation(Matrix matrix) {
        float[] v = new float[9];
        matrix.getValues(v);
        // For a rotation, MSCALE_X holds the cosine and MSKEW_Y the sine of the angle, so atan2
        // gives the angle and a uniform scale cancels out.
        return (float) Math.toDegrees(Math.atan2(v[Matrix.MSKEW_Y], v[Matrix.MSCALE_X]));
    }

    @Test
    public void headingTurnsDialAndNeedleToQiblaAndPositionIsKept() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location london = new Location(LocationManager.GPS_PROVIDER);
        london.setLatitude(51.5074);
        london.setLongitude(-0.1278);
        // GPS is enabled and fed London's position, which the engine must store as latitude and
        // longitude.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(london);
        shadowOf(sensorManager).addSensor(orientation);
        WallpaperHost host = start();

        // Heading 30 degrees: the dial turns by -30, the needle to the bearing from London to the
        // Qibla (119 degrees, rounded) less the heading.
        turnTo(host, 30f);
        // Matrix 0 is the dial, turned by minus the heading.
        assertEquals(-30f, rotation(host.canvas.matrices.get(0)), 0.01f);
        // Matrix 1 is the needle: 119 - 30 = 89.
        assertEquals(89f, rotation(host.canvas.matrices.get(1)), 0.01f);
        assertEquals(51.5074f, utils.getFloat("latitude"), 1e-4f);
        assertEquals(-0.1278f, utils.getFloat("longitude"), 1e-4f);

        // A locale that writes numbers in Arabic-Indic digits gives the same needle.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        try {
            // The finally block restores the default locale even if the frame throws, so later
            // tests keep the original locale.
            turnTo(host, 60f);
        } finally {
            Locale.setDefault(locale);
        }
        // 119 - 60 = 59, the same as in the default locale.
        assertEquals(59f, rotation(host.canvas.matrices.get(1)), 0.01f);

        // Choosing another wallpaper destroys the service, which lets the sensor go.
        service.onDestroy();
        // The service itself was the registered listener, so it must no longer be registered.
        assertFalse(shadowOf(sensorManager).hasListener(service));
    }

    @Test
    public void storedPositionIsUsedWhileNoProviderIsOn() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location is off and a New York position is stored, so the needle must use the stored
        // values.
        shadowOf(locationManager).setLocationEnabled(false);
        utils.setFloat("latitude", 40.7128f);
        utils.setFloat("longitude", -74.006f);
        shadowOf(sensorManager).addSensor(orientation);
        WallpaperHost host = start();

        // From New York the Qibla lies at 58 degrees (rounded); heading 0.
        turnTo(host, 0f);
        assertEquals(58f, rotation(host.canvas.matrices.get(1)), 0.01f);
    }

    @Test
    public void hidingStopsTheFrames() {
        WallpaperHost host = start();
        engine.onVisibilityChanged(false);
        // Count taken after hiding; no frame may be added while the wallpaper is hidden.
        int drawn = host.canvas.matrices.size();
        idle(1000);
        assertEquals(drawn, host.canvas.matrices.size());
        engine.onVisibilityChanged(true);
        // One second shown again must add exactly six frames, twelve matrices.
        idle(1000);
        // Two bitmaps (dial and needle) a frame, a frame every 200 ms.
        assertEquals(drawn + 2 * 6, host.canvas.matrices.size());
    }

    private void doubleTap() {
        // Events use the looper's uptime clock: two taps at one point, the second starting 150 ms
        // after the first.
        long t = SystemClock.uptimeMillis();
        engine.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        engine.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        engine.onTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 100, 100, 0));
        engine.onTouchEvent(MotionEvent.obtain(t + 150, t + 200, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void doubleTapOpensSettingsOnlyWhileSwitchedOn() {
        start();
        doubleTap();
        // With DOUBLE_TAP unset, the taps start nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        utils.setBoolean("DOUBLE_TAP", true);
        // A second of frames passes after the setting changes, before the taps.
        idle(1000);
        doubleTap();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        // The activity is started from the service, not from an activity, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
