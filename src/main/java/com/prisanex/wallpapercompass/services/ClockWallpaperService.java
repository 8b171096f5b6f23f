/*
 * Runs a live wallpaper that paints a chosen background image, an optional countdown of days,
 * hours, minutes and seconds, and a compass. The dial counter-rotates with the device heading,
 * while the needle points along the bearing from the current location to a fixed pair of
 * coordinates. The service listens to the orientation sensor and writes needledegree and
 * compassdegree, which the engine reads on each frame. The engine redraws through a Handler every
 * 200 ms while visible, restoring or saving the location through Utils preferences first. Bitmap
 * sizes follow the surface width.
 */
package com.prisanex.wallpapercompass.services;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Handler;
import android.provider.Settings;
import android.service.wallpaper.WallpaperService;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.prisanex.wallpapercompass.R;
import com.prisanex.wallpapercompass.SettingsActivity;
import com.prisanex.wallpapercompass.util.LogUtils;
import com.prisanex.wallpapercompass.util.Utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;

public class ClockWallpaperService extends WallpaperService implements SensorEventListener {
    private Compass clock;
    private float compassdegree;
    private Bitmap needle, compass;
    private SensorManager mSensorManager;
    private float needledegree;
    boolean displayHandSec;
    private GestureDetectorCompat mDetector;
    GPSTracker gpsTracker;
    /**
     * prev_lat and prev_long hold the fixed coordinates set in onCreate. cur_lat and cur_long stay
     * 0.0 until a location is read, and a 0,0 pair is treated as no location.
     */
    double cur_lat = 0.0, cur_long = 0.0, prev_lat = 0.0, prev_long = 0.0;
    private float currentDegree = 0f;
    double bearing;

    public WallpaperService.Engine onCreateEngine() {
        return new ClockWallpaperEngine();
    }

    public void onCreate() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        gpsTracker = new GPSTracker(ClockWallpaperService.this);
        if (mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null) {
            magnetometer();
        }
        // For this sensor type, values[0] is the azimuth in degrees, which onSensorChanged reads.
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
        // These fixed coordinates are the end point of every bearing computed in onSensorChanged.
        prev_lat = 21.42251;
        prev_long = 39.826168;
        super.onCreate();
    }

    public void onSensorChanged(SensorEvent sensorEvent) {
        // Rounds the azimuth to whole degrees, so 30.4 becomes 30.
        float degree = Math.round(sensorEvent.values[0]);
        DecimalFormat df = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US));
        bearing = bearing(cur_lat, cur_long, prev_lat, prev_long);
        // Pattern "#" formats with no decimals, so the bearing is rounded before it is parsed
        // back: 123.6 becomes "124", then 124f. US symbols keep the digits that parseFloat reads.
        String formattedBearing = df.format(bearing);
        float roundedBearing = Float.parseFloat(formattedBearing);
        // The needle angle is the bearing relative to the device heading: bearing 124 with azimuth
        // 30 turns the needle 94 degrees. The dial turns by -30, so its north stays fixed.
        needledegree = roundedBearing - degree;
        currentDegree = -degree;
        compassdegree = currentDegree;
        // Refreshes cur_lat and cur_long from the GPS tracker, so each bearing uses the location
        // read on the previous event. It also overwrites currentDegree, whose value was already
        // copied into compassdegree.
        magnetometer();
    }

    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onDestroy() {
        // Stops the sensor callbacks registered in onCreate.
        mSensorManager.unregisterListener(this);
        super.onDestroy();
    }

    public class ClockWallpaperEngine extends Engine {
        private Bitmap clockBg;
        private int width, height, bgColor;
        /**
         * Created while the engine is constructed, so drawRunner runs on that thread's looper.
         */
        private final Handler handler = new Handler();
        private final Runnable drawRunner = new Runnable() {
            @Override
            public void run() {
                // A 0,0 location means none is known, so the code tries the saved preferences and
                // then the tracker's last known fix. Otherwise it saves the current location,
                // narrowed from double to float through its string form.
                if (cur_lat == 0 && cur_long == 0) {
                    cur_lat = utils.getFloat("latitude");
                    cur_long = utils.getFloat("longitude");
                    if (cur_lat == 0 && cur_long == 0) {
                        cur_lat = gpsTracker.getlastlatitude();
                        cur_long = gpsTracker.getlastlongitude();
                    }
                } else {
                    utils.setFloat("latitude", Float.parseFloat(String.valueOf(cur_lat)));
                    utils.setFloat("longitude", Float.parseFloat(String.valueOf(cur_long)));
                }
                draw();
            }
        };
        Canvas canvas = null;
        private int[] colors = new int[]{Color.YELLOW, Color.BLUE, 0xffa2bc13};
        private boolean visible = true;
        private GestureDetector mDoubleTapDetector = new GestureDetector(
                ClockWallpaperService.this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // The settings screen opens only when the DOUBLE_TAP preference is on, but the tap
                // is consumed either way. FLAG_ACTIVITY_NEW_TASK is required to start an activity
                // from a service context.
                if (utils.getBoolean("DOUBLE_TAP")) {
                    startActivity(new Intent(ClockWallpaperService.this, SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                return true;
            }
        });
        private Paint paint = new Paint();
        Boolean doubletap;
        Utils utils;
        Bitmap compassScaled, needleScaled;

        public ClockWallpaperEngine() {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(5);
            bgColor = Color.parseColor("#FFFFFF");
            clock = new Compass(getApplicationContext());
            utils = new Utils(ClockWallpaperService.this);
            displayHandSec = utils.getBoolean("SMOOTH_SEC");
            // post only queues the runnable. It runs after the constructor returns, by which time
            // SetUI has decoded the compass and needle bitmaps.
            handler.post(drawRunner);
            SetUI();
        }

        public void onTouchEvent(final MotionEvent event) {
            mDoubleTapDetector.onTouchEvent(event);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            if (visible) {
                // Resumes the redraw loop when the wallpaper is shown. When it is hidden, the
                // pending frame is removed so no drawing happens off screen.
                handler.post(drawRunner);
            } else {
                handler.removeCallbacks(drawRunner);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            this.visible = false;
            handler.removeCallbacks(drawRunner);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            LogUtils.i("onSurfaceChanged");
            this.width = width;
            this.height = height;

            // Both bitmaps are scaled from 80% of the width, so width 1080 gives an 864 by 864
            // dial and a 144 by 864 needle. SetUI must already have loaded compass and needle.
            int size = (int) (width * 0.8f);

            compassScaled = BITMAP_RESIZER(compass, size, size);
            needleScaled = BITMAP_RESIZER(needle, size / 6, size);
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
        }

        public void draw() {
            final SurfaceHolder holder = getSurfaceHolder();
            try {
                // lockCanvas can return null when no surface is available. The frame is then
                // skipped, but the loop still reschedules.
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    draw(canvas);
                }
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            // Removing first keeps at most one drawRunner pending, even when draw was reached from
            // both a post and a postDelayed.
            handler.removeCallbacks(drawRunner);
            if (visible) {
                handler.postDelayed(drawRunner, 200);
            }
        }

        private void draw(Canvas canvas) {
            canvas.drawColor(bgColor);
            // The background is decoded and scaled to the full surface on every frame. BGIMAGE
            // indexes the typed array of background resources.
            clockBg = BitmapFactory.decodeResource(getResources(), Utils.bgimgs.getResourceId(utils.getInt("BGIMAGE"), -1));
            Bitmap clockDialScaled = Bitmap.createScaledBitmap(clockBg, width, height, false);
            canvas.drawBitmap(clockDialScaled, 0, 0, null);

            long different = utils.getDuration();
            // The countdown shows only in modes 1 or 2 with time left. Otherwise COUNTDOWN is set
            // back to 0, so an expired countdown stays off on later frames.
            if ((utils.getInt("COUNTDOWN") == 1 || utils.getInt("COUNTDOWN") == 2) && different > 0) {
                Paint paint = new Paint();
                Paint txtpaint = new Paint();
                paint.setColor(Color.parseColor(utils.getString("TEXTCOLOR")));
                paint.setTextSize(60);
                paint.setTextAlign(Paint.Align.CENTER);
                int font = utils.getInt("FONTTYPE");
                // FONTTYPE 0 and 1 share fontone, and any value outside 0 to 5 leaves the default
                // typeface.
                if (font == 0 || font == 1) {
                    paint.setTypeface(Utils.fontone);
                    txtpaint.setTypeface(Utils.fontone);
                } else if (font == 2) {
                    paint.setTypeface(Utils.fonttwo);
                    txtpaint.setTypeface(Utils.fonttwo);
                } else if (font == 3) {
                    paint.setTypeface(Utils.fontthree);
                    txtpaint.setTypeface(Utils.fontthree);
                } else if (font == 4) {
                    paint.setTypeface(Utils.fontfour);
                    txtpaint.setTypeface(Utils.fontfour);
                } else if (font == 5) {
                    paint.setTypeface(Utils.fontfive);
                    txtpaint.setTypeface(Utils.fontfive);
                }
                canvas.drawText(utils.getString("COUNTDOWN_TITLE"), width / 2, height / 8, paint);
                long secondsInMilli = 1000;
                long minutesInMilli = secondsInMilli * 60;
                long hoursInMilli = minutesInMilli * 60;
                long daysInMilli = hoursInMilli * 24;

                // Splits the remaining milliseconds by successive division and remainder, so
                // 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
                long elapsedDays = different / daysInMilli;
                different = different % daysInMilli;

                long elapsedHours = different / hoursInMilli;
                different = different % hoursInMilli;

                long elapsedMinutes = different / minutesInMilli;
                different = different % minutesInMilli;

                long elapsedSeconds = different / secondsInMilli;
                int bwidth = 0, size = 35;
                // Longer day counts get wider tiles and smaller text. Four or more digits use 20
                // extra pixels and size 22, three digits use 20 and 30, and shorter counts keep 0
                // and 35.
                if (String.valueOf(elapsedDays).length() > 3) {
                    bwidth = 20;
                    size = 22;
                } else if (String.valueOf(elapsedDays).length() > 2) {
                    bwidth = 20;
                    size = 30;
                }
                Bitmap days = drawTextToBitmap(ClockWallpaperService.this, R.drawable.timer_bg, elapsedDays + "", bwidth, size);
                Bitmap hrs = drawTextToBitmap(ClockWallpaperService.this, R.drawable.timer_bg, elapsedHours + "", bwidth, size);
                Bitmap mins = drawTextToBitmap(ClockWallpaperService.this, R.drawable.timer_bg, elapsedMinutes + "", bwidth, size);
                Bitmap secs = drawTextToBitmap(ClockWallpaperService.this, R.drawable.timer_bg, elapsedSeconds + "", bwidth, size);
                // The four tiles start at one ninth, 1/3.25, one half and 1 - 1/3.25 of the width,
                // all at height/7.5. Their labels are centred below at height/4.
                canvas.drawBitmap(days, width / 9, (int) (height / 7.5), paint);
                canvas.drawBitmap(hrs, (int) (width / 3.25), (int) (height / 7.5), paint);
                canvas.drawBitmap(mins, width - (width / 2), (int) (height / 7.5), paint);
                canvas.drawBitmap(secs, width - (int) (width / 3.25), (int) (height / 7.5), paint);
                txtpaint.setColor(Color.parseColor(utils.getString("TEXTCOLOR")));
                if (width > 1000) {
                    txtpaint.setTextSize(35);
                } else {
                    txtpaint.setTextSize(25);
                }
                txtpaint.setTextAlign(Paint.Align.CENTER);
                txtpaint.setFakeBoldText(true);
                canvas.drawText(getString(R.string.lbl_days), width / 5, height / 4, txtpaint);
                canvas.drawText(getString(R.string.lbl_hrs), (int) (width / 2.6), height / 4, txtpaint);
                canvas.drawText(getString(R.string.lbl_mins), width - (int) (width / 2.4), height / 4, txtpaint);
                canvas.drawText(getString(R.string.lbl_secs), width - (int) (width / 4.2), height / 4, txtpaint);
            } else {
                utils.setInt("COUNTDOWN", 0);
            }
            // Passes the engine's stroke paint rather than the local countdown paint, together
            // with the latest sensor angles and the bitmaps scaled in onSurfaceChanged.
            clock.config(width / 2, height / 2, (int) (width * 0.8f), new Date(), paint, colors, ClockWallpaperService.this, displayHandSec, needledegree, compassdegree, compassScaled, needleScaled);
            clock.draw(canvas);
        }

        public Bitmap drawTextToBitmap(Context gContext,
                                       int gResId,
                                       String gText, int bwidth, int size) {
            Resources resources = gContext.getResources();
            float scale = resources.getDisplayMetrics().density;

            BitmapFactory.decodeResource(resources, gResId);
            Bitmap bitmap;
            // Tile height follows the surface width at 75, 100 or 175 pixels, and bwidth widens
            // the tile for long day counts.
            if (width <= 500) {
                bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.timer_bg), bwidth + 75, 75, false);
            } else if (width > 1000) {
                bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.timer_bg), bwidth + 175, 175, false);
            } else {
                bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.timer_bg), bwidth + 100, 100, false);
            }
            Bitmap.Config bitmapConfig = bitmap.getConfig();
            // set default bitmap config if none
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }
            // resource bitmaps are imutable,
            // so we need to convert it to mutable one
            bitmap = bitmap.copy(bitmapConfig, true);
            Canvas canvas = new Canvas(bitmap);
            // new antialised Paint
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The text size set below is scaled by display density, so size 35 at density 3.0
            // gives 105 pixels.
            paint.setColor(Color.parseColor(utils.getString("TEXTCOLOR")));
            // text size in pixels
            paint.setTextSize((int) (size * scale));
            int font = utils.getInt("FONTTYPE");
            if (font == 0 || font == 1) {
                paint.setTypeface(Utils.fontone);
            } else if (font == 2) {
                paint.setTypeface(Utils.fonttwo);
            } else if (font == 3) {
                paint.setTypeface(Utils.fontthree);
            } else if (font == 4) {
                paint.setTypeface(Utils.fontfour);
            } else if (font == 5) {
                paint.setTypeface(Utils.fontfive);
            }
            // text shadow
            paint.setShadowLayer(1f, 0f, 1f, Color.WHITE);

            // draw text to the Canvas center
            Rect bounds = new Rect();
            paint.getTextBounds(gText, 0, gText.length(), bounds);
            // Centres the text: x leaves equal space on both sides, and the baseline y sits half
            // the text height below the middle. A 175 pixel tile with 75 pixel tall text gets
            // baseline 125.
            int x = (bitmap.getWidth() - bounds.width()) / 2;
            int y = (bitmap.getHeight() + bounds.height()) / 2;

            canvas.drawText(gText, x, y, paint);

            return bitmap;
        }

        /**
         * Scales the whole bitmap to exactly newWidth by newHeight, ignoring aspect ratio. The
         * source is drawn with its centre on the target centre, and the matrix scales about that
         * point. For a 500 pixel source into 864, it is drawn at 182 and scaled by 1.728 about
         * 432, so its edges land on 0 and 864.
         */
        public Bitmap BITMAP_RESIZER(Bitmap bitmap, int newWidth, int newHeight) {
            Bitmap scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);

            float ratioX = newWidth / (float) bitmap.getWidth();
            float ratioY = newHeight / (float) bitmap.getHeight();
            float middleX = newWidth / 2.0f;
            float middleY = newHeight / 2.0f;

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
            return scaledBitmap;
        }

        /**
         * The dial and needle are chosen by the same COMPASSIMAGE index into two parallel arrays,
         * so they stay a matching pair. onSurfaceChanged scales whatever this loads.
         */
        public void SetUI() {
            compass = BitmapFactory.decodeResource(getResources(), Utils.compassimgs.getResourceId(utils.getInt("COMPASSIMAGE"), -1));
            needle = BitmapFactory.decodeResource(getResources(), Utils.reverseneedlesimgs.getResourceId(utils.getInt("COMPASSIMAGE"), -1));
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Writes rotation 0, the natural orientation, into the system rotation setting on each
        // configuration change.
        Settings.System.putInt(getContentResolver(), Settings.System.USER_ROTATION, 0);
    }

    /**
     * Reads the tracker's current position into cur_lat and cur_long. It stores the distance in
     * metres from prev_lat, prev_long to that position in currentDegree.
     */
    public void magnetometer() {
        cur_lat = gpsTracker.getLatitude();
        cur_long = gpsTracker.getLongitude();

        Location locationA = new Location("point A");

        locationA.setLatitude(prev_lat);
        locationA.setLongitude(prev_long);

        Location locationB = new Location("point B");

        locationB.setLatitude(cur_lat);
        locationB.setLongitude(cur_long);

        float distance = locationA.distanceTo(locationB);

        currentDegree = distance;
    }

    /**
     * Computes the initial great-circle bearing from the start point to the end point, using atan2
     * of the east and north components.
     */
    private double bearing(double startLat, double startLng, double endLat, double endLng) {
        double latitude1 = Math.toRadians(startLat);
        double latitude2 = Math.toRadians(endLat);
        double longDiff = Math.toRadians(endLng - startLng);
        double y = Math.sin(longDiff) * Math.cos(latitude2);
        double x = Math.cos(latitude1) * Math.sin(latitude2) - Math.sin(latitude1) * Math.cos(latitude2) * Math.cos(longDiff);

        return radToBearing(Math.atan2(y, x));
    }

    public double radToBearing(double rad) {
        // atan2 gives -180 to 180 degrees; adding 360 and taking the remainder maps this to 0 to
        // 360, so -90 becomes 270.
        return (Math.toDegrees(rad) + 360) % 360;
    }
}
