/*
 * Hosts the app's preference screen with a toolbar, OK and Cancel buttons, and a bottom native ad
 * that is shown unless the purchase flag is set. Tapping the compass preference starts a chain.
 * hasPermission checks or requests the location permissions, and onRequestPermissionsResult
 * re-enters the chain. displayLocationSettingsRequest then either posts drawRunner or asks the
 * user to fix the settings, whose outcome returns in onActivityResult. drawRunner polls GPSTracker
 * every 500 ms until it gets a fix, then opens CompassActivity if a magnetometer exists.
 * Preference changes are mirrored into the Utils store, and onBackPressed copies the saved text
 * colour there as a hex string.
 */
package com.prisanex.wallpapercompass;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.prisanex.wallpapercompass.colorpicker.ColorPickerDialogListener;
import com.prisanex.wallpapercompass.colorpicker.ColorPreference;
import com.prisanex.wallpapercompass.dialogs.CountDownActivity;
import com.prisanex.wallpapercompass.dialogs.TextStyleActivity;
import com.prisanex.wallpapercompass.main.MainApplication;
import com.prisanex.wallpapercompass.services.GPSTracker;
import com.prisanex.wallpapercompass.util.LogUtils;
import com.prisanex.wallpapercompass.util.Utils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SettingsActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Assigned in onCreate to the most recently created instance of this activity.
     */
    public static SettingsActivity instance;
    Button btn_ok;
    Button btn_cancel;
    /**
     * hasPermissions requires every entry, so both fine and coarse location must be held before
     * the settings check runs.
     */
    String[] perms = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    final Handler handler = new Handler();
    ProgressDialog progressDialog;
    /**
     * Each run shows the dialog and makes one poll; onSetasWallpaper reposts this runnable while
     * there is no fix, so the dialog stays up across polls. It relies on progressDialog, which is
     * built in onResume.
     */
    final Runnable drawRunner = new Runnable() {
        @Override
        public void run() {
            progressDialog.show();
            onSetasWallpaper();

        }
    };
    /**
     * Request code for the location-settings resolution dialog, matched in onActivityResult.
     */
    int REQUEST_CHECK_SETTINGS = 10;
    private NativeExpressAdView mNativeExpressAdView;
    String page = "class";

    /**
     * Builds two fresh GPSTracker instances, one for each coordinate. Exactly (0, 0) counts as no
     * fix, so the runnable is reposted at 500 ms steps (0.5 s, 1 s, 1.5 s …) until a fix arrives
     * or onDestroy removes it. With a fix it hides the dialog and opens the compass only if a
     * default TYPE_MAGNETIC_FIELD sensor exists; otherwise it just shows a toast.
     */
    private void onSetasWallpaper() {
        double lat = new GPSTracker(this).getLatitude();
        double lng = new GPSTracker(this).getLongitude();

        LogUtils.i("latlng "+lat + " " + lng);
        if (lat == 0d && lng == 0d) {
            handler.postDelayed(drawRunner, 500);
        } else {

            progressDialog.dismiss();
            SensorManager mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            if (sensor != null) {
                Utils.Toast(this, "Support Magnetometer Sensor");
                startActivity(new Intent(this, CompassActivity.class));
            } else {
                Utils.Toast(this, "Your phone doesn't have Magnetometer Sensor");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No saved fragments are restored: the fragment manager cannot recreate the inner
        // SettingsFragment, which is added again below.
        super.onCreate(null);
        setContentView(R.layout.preference_activity_custom);
        Utils utils = new Utils(this);
        utils.Analytics(getString(R.string.lbl_settings));
        instance = SettingsActivity.this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">" + getString(R.string.btn_settings) + "</font>"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The fragment is added fresh on every create, matching super.onCreate(null) above.
        getFragmentManager().beginTransaction().replace(R.id.content_frame, new SettingsFragment()).commit();
        mNativeExpressAdView = findViewById(R.id.adViewbottom);
        btn_ok = findViewById(R.id.btn_ok);
        btn_cancel = findViewById(R.id.btn_cancel);
        // OK goes through onBackPressed, so the saved text colour is copied to the Utils store
        // before closing. Cancel's finish() skips that copy.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = "service";
                onBackPressed();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        AdRequest adReq = new AdRequest.Builder().build();
        // The ad is loaded only for users without the purchase flag; onResume re-applies just the
        // visibility and does not reload it.
        if (!Utils.getInstance(this).getBoolean("pref_all_wallpaper_purchased")) {
            mNativeExpressAdView.setVisibility(View.VISIBLE);
            mNativeExpressAdView.loadAd(adReq);
        } else {
            mNativeExpressAdView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        // The dialog is built on the first resume and kept, so a later resume dismisses the one
        // that drawRunner shows.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.txt_getlocation));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        if (!Utils.getInstance(this).getBoolean("pref_all_wallpaper_purchased")) {
            mNativeExpressAdView.setVisibility(View.VISIBLE);

        } else {
            mNativeExpressAdView.setVisibility(View.GONE);
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Reads the persisted colour int, defaulting to Color.TRANSPARENT (0), and stores it as
        // "#" plus toHexString. For example, Color.RED (-65536) becomes "#ffff0000", and the
        // default becomes "#0".
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(SettingsActivity.this);
        int textcolor = prefs.getInt(getString(R.string.pref_textcolor), Color.TRANSPARENT);
        LogUtils.i("TextColor #" + Integer.toHexString(textcolor));
        new Utils(this).setString("TEXTCOLOR", "#" + Integer.toHexString(textcolor));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops the fix polling, which would otherwise show the dialog on a dead window.
        handler.removeCallbacks(drawRunner);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Code 3 with RESULT_OK shows an interstitial for users without the purchase flag. For the
     * settings dialog, OK starts the fix polling and Cancel closes the screen. Code 1 from the
     * fragment is handled in the fragment's own onActivityResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3 && resultCode == RESULT_OK) {

            if (!Utils.getInstance(SettingsActivity.this).getBoolean("pref_all_wallpaper_purchased")) {
                interstitial_ad();
            }

        } else if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            handler.post(drawRunner);
        } else if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == RESULT_CANCELED) {
            finish();
        }

    }

    /**
     * Makes a new interstitial on each call and shows it only from onAdLoaded, once the load has
     * finished. Close and load failure only defer to the base listener.
     */
    public void interstitial_ad() {
        final InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_id));
        AdRequest adReq = new AdRequest.Builder().build();
        interstitial.loadAd(adReq);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });

    }

    /**
     * An inner (non-static) class, so its listeners can reach the activity's page field,
     * hasPermission and startActivity.
     */
    @SuppressLint("ValidFragment")
    public class SettingsFragment extends PreferenceFragment implements ColorPickerDialogListener {

        Preference compass, text_style;
        ListPreference countdown;
        ColorPreference text_color;
        CheckBoxPreference doubletap;
        /**
         * The return value decides whether the preference persists the new value. Double-tap and
         * text colour return true; onBackPressed reads the persisted colour back. Countdown returns
         * false, so its value lives only in the Utils store.
         */
        private Preference.OnPreferenceChangeListener prefChangeListener = new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                boolean flag = false;
                if (getString(R.string.pref_doubletap).equals(preference.getKey())) {
                    boolean doubleTapEnabled = (Boolean) newValue;
                    new Utils(SettingsActivity.this).setBoolean("DOUBLE_TAP", doubleTapEnabled);
                    flag = true;

                } else if (getString(R.string.pref_countdown).equals(preference.getKey())) {
                    // newValue must parse as an integer, or parseInt throws. The value is saved,
                    // then mapped to a list index: 2 selects index 1 and opens CountDownActivity;
                    // 1 selects index 0 and writes a fixed title and start date; any other value
                    // selects index 2. Because false is returned, setValueIndex is what updates
                    // the shown selection.
                    new Utils(getActivity()).setInt("COUNTDOWN", Integer.parseInt(newValue.toString()));
                    if (Integer.parseInt(newValue.toString()) == 2) {
                        countdown.setValueIndex(1);
                        startActivity(new Intent(SettingsActivity.this, CountDownActivity.class));
                    } else if (Integer.parseInt(newValue.toString()) == 1) {
                        countdown.setValueIndex(0);
                        new Utils(getActivity()).setString("COUNTDOWN_TITLE", getString(R.string.lbl_ramzan));
                        new Utils(getActivity()).setString("Startdate", "25/5/2017 00:00:00");
                    } else {
                        countdown.setValueIndex(2);
                    }
                } else if (getString(R.string.pref_textcolor).equals(preference.getKey())) {
                    // The colour arrives as a decimal int string. For example, "-16777216" (opaque
                    // black) is stored as "#ff000000".
                    new Utils(getActivity()).setString("TEXTCOLOR", "#" + Integer.toHexString(Integer.parseInt(newValue.toString())));
                    flag = true;
                }

                return flag;
            }
        };

        /**
         * Each findPreference key must exist in user_setting, since the results are dereferenced
         * below without null checks. The countdown index is restored from the stored COUNTDOWN
         * value with the same mapping the listener uses: 2→1, 1→0, anything else→2.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.user_setting);
            text_style = findPreference("text_style");
            compass = findPreference(getString(R.string.pref_btn_compass));
            text_color = (ColorPreference) findPreference(getString(R.string.pref_textcolor));
            countdown = (ListPreference) findPreference("countdown");
            doubletap = (CheckBoxPreference) findPreference(getString(R.string.pref_doubletap));
            int count = new Utils(SettingsActivity.this).getInt("COUNTDOWN");
            if (count == 2) {
                countdown.setValueIndex(1);
            } else if (count == 1) {
                countdown.setValueIndex(0);
            } else {
                countdown.setValueIndex(2);
            }
            countdown.setOnPreferenceChangeListener(prefChangeListener);
            text_color.setOnPreferenceChangeListener(prefChangeListener);
            doubletap.setOnPreferenceChangeListener(prefChangeListener);
            text_style.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Started from the fragment, so request code 1 comes back to the fragment's
                    // onActivityResult, not the activity's. Returning false leaves the default
                    // click handling in place.
                    startActivityForResult(new Intent(SettingsActivity.this, TextStyleActivity.class), 1);

                    return false;
                }
            });
            compass.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    page = "class";
                    // Starts the permission → settings → fix → compass chain.
                    hasPermission();
                    return false;
                }
            });


        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // On OK from the text style screen, reloads the app language and restarts MainActivity
            // with CLEAR_TOP. It then finishes this screen with no transition animation.
            if (requestCode == 1 && resultCode == RESULT_OK) {
                MainApplication.getlang();
                startActivity(new Intent(SettingsActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                SettingsActivity.this.finish();
                SettingsActivity.this.overridePendingTransition(0, 0);

            }
        }



        @Override
        public void onColorSelected(int dialogId, @ColorInt int color) {
            // Writes the same "#"+hex format as the change listener, e.g. 0xFF00FF00 →
            // "#ff00ff00".
            new Utils(getActivity()).setString("TEXTCOLOR", "#" + Integer.toHexString(color));
        }

        @Override
        public void onDialogDismissed(int dialogId) {

        }
    }

    /**
     * Left empty; once permissions are held, the chain continues from onRequestPermissionsResult.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Requests a high-accuracy location (10 s interval, 5 s fastest) only to check whether the
     * device settings allow it. setAlwaysShow(true) asks Play services to always show the
     * resolution dialog. The client is connected just for this one check.
     */
    public void displayLocationSettingsRequest(Context context) {
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context)
                .addApi(LocationServices.API).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                // The client is needed only for this one result, so it is released before the
                // status is handled.
                googleApiClient.disconnect();
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize location
                        // requests here.
                        handler.post(drawRunner);
                        LogUtils.i("Location settings LocationSettingsStatusCodes.SUCCESS");
                        break;
                    // Opens the system dialog; the user's choice returns to onActivityResult with
                    // REQUEST_CHECK_SETTINGS.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        LogUtils.i("Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result
                            // in onActivityResult().
                            page = "class";
                            status.startResolutionForResult(SettingsActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            LogUtils.i("PendingIntent unable to execute request.");
                        }
                        break;
                    // Only logged: no dialog is shown and the compass is not opened.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        LogUtils.i("Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                        break;
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Runs the settings check for any request code once the permissions are held; a denial
        // ends the chain.
        if (EasyPermissions.hasPermissions(this, perms)) {
            displayLocationSettingsRequest(SettingsActivity.this);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * With both permissions held, it goes straight to the settings check. Otherwise it shows the
     * rationale string and requests them under Utils.RC_LOCATION, and the answer arrives in
     * onRequestPermissionsResult.
     */
    public void hasPermission() {
        if (EasyPermissions.hasPermissions(this, perms)) {


            displayLocationSettingsRequest(SettingsActivity.this);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.enablepermission),
                    Utils.RC_LOCATION, perms);


        }
    }

}
