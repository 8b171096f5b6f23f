/*
 * Serves as the home screen: it shows a grid of app links with share, rate and settings buttons,
 * and starts the live compass wallpaper once location and a magnetometer are available. Pressing
 * set-as-wallpaper runs hasPermission, then displayLocationSettingsRequest, either directly or
 * through onRequestPermissionsResult once the permissions are granted. A satisfied or resolved
 * settings check posts drawRunner, which calls onSetasWallpaper every 500 ms until GPSTracker
 * reports a non-zero coordinate. After the magnetometer check, non-purchasers see an interstitial
 * before onLoadService opens the system live-wallpaper chooser. The "pref_all_wallpaper_purchased"
 * flag hides the banner and skips the interstitial, and progressDialog is created in onResume, so
 * onResume must run before drawRunner does.
 */
package com.prisanex.wallpapercompass;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.databinding.DataBindingUtil;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.prisanex.wallpapercompass.adapter.App_adapter;
import com.prisanex.wallpapercompass.databinding.ActivityMainBinding;
import com.prisanex.wallpapercompass.dialogs.ExitActivity;
import com.prisanex.wallpapercompass.dialogs.RatingActivity;
import com.prisanex.wallpapercompass.services.ClockWallpaperService;
import com.prisanex.wallpapercompass.services.GPSTracker;
import com.prisanex.wallpapercompass.util.LogUtils;
import com.prisanex.wallpapercompass.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends AppCompatActivity
        implements EasyPermissions.PermissionCallbacks
{
    /**
     * Request code for the location-settings resolution; onActivityResult posts drawRunner on
     * RESULT_OK and finishes the activity on RESULT_CANCELED.
     */
    int REQUEST_CHECK_SETTINGS = 10;
    ActivityMainBinding binding;
    ProgressDialog progressDialog;
    Utils utils;
    /**
     * Both location permissions are checked as one set, so EasyPermissions.hasPermissions is true
     * only when every entry is granted.
     */
    String[] perms ={android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Integer entries copied from Utils.APPS in onCreate, kept index-aligned with the names list
     * handed to App_adapter.
     */
    private ArrayList<Integer> ImagesArray = new ArrayList<Integer>();
    /**
     * Created at construction on the main thread, so drawRunner and its re-posts run on the UI
     * thread where the dialog can be shown.
     */
    final Handler handler = new Handler();
    /**
     * Each run is one polling attempt; onSetasWallpaper either re-posts this runnable or dismisses
     * the dialog, so the spinner stays up across retries. progressDialog must already exist, which
     * onResume ensures.
     */
    final Runnable drawRunner = new Runnable()
    {
        @Override
        public void run()
        {
            progressDialog.show();
            onSetasWallpaper();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        new Utils(MainActivity.this).Analytics(getString(R.string.lbl_main));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">" + getString(R.string.app_name) + "</font>"));
        // The banner is loaded only while the purchase flag is false; onResume repeats this check
        // each time the activity comes back to the foreground.
        if (!Utils.getInstance(MainActivity.this).getBoolean("pref_all_wallpaper_purchased"))
        {
            binding.adViewbottom.setVisibility(View.VISIBLE);
            binding.adViewbottom.loadAd(new AdRequest.Builder().build());
        }
        else
        {
            binding.adViewbottom.setVisibility(View.GONE);
        }

        binding.btnSettings.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
            }
        });
        binding.btnSetaswallpaper.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                hasPermission();
            }
        });
        binding.btnRateApp.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // rate_url is a format string whose argument is filled with this app's package
                // name.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.rate_url, getPackageName())));
                startActivity(browserIntent);
            }
        });
        binding.btnMoreApp.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Uri uri = Uri.parse(getString(R.string.play_url));
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // Request code 1; onActivityResult does nothing when this returns RESULT_CANCELED.
                startActivityForResult(goToMarket, 1);
            }
        });
        binding.btnShare.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The shared text is play_rate_url with the package name appended directly, with
                // no separator added.
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.play_rate_url) + getPackageName());
                sendIntent.setType("text/plain");
                startActivityForResult(Intent.createChooser(sendIntent, getString(R.string.lbl_send_via)), 1);
            }
        });
        binding.btnSponser.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                startActivity(new Intent(MainActivity.this, SponsoredActivity.class));
            }
        });
        utils = new Utils(this);
        // Stores "#FFFFFF" under "TEXTCOLOR" only when no value is saved yet, so a colour chosen
        // later is kept.
        if (utils.getString("TEXTCOLOR").equals(""))
        {
            utils.setString("TEXTCOLOR", "#FFFFFF");
        }
        LogUtils.i("Color" + utils.getString("TEXTCOLOR"));
        // Records the first-launch time once; the pattern writes the month without padding and
        // uses a 12-hour clock with no AM/PM marker.
        if (utils.getString("Startdate").equals(""))
        {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
            utils.setString("Startdate", sdf.format(cal.getTime()));
        }
        LogUtils.i("Color" + utils.getString("TEXTCOLOR"));
        String[] names = getResources().getStringArray(R.array.app_names);
        ArrayList<String> appnames = new ArrayList<>();
        // The loop length comes from Utils.APPS, so app_names needs at least as many entries or
        // names[j] throws ArrayIndexOutOfBoundsException.
        for (int j = 0; j < Utils.APPS.length; j++)
        {

            ImagesArray.add(Utils.APPS[j]);
            appnames.add(names[j]);

        }
        binding.gridView.setAdapter(new App_adapter(MainActivity.this, ImagesArray, appnames));

    }

    /**
     * Treats a latitude and longitude that are both exactly 0.0 as no fix yet. Only a real fix
     * moves on to the sensor check and then to the ad or the wallpaper chooser.
     */
    private void onSetasWallpaper()
    {
        double lat=0.0,lng=0.0;
        GPSTracker gpsTracker=new GPSTracker(MainActivity.this);
        lat=gpsTracker.getLatitude();
        lng=new GPSTracker(MainActivity.this).getLongitude();
        LogUtils.i("latlng "+lat+" "+lng);
        // no location fix yet: retry shortly
        if (lat==0.0 &&lng==0.0)
        {
            // The retry loop continues until a fix arrives or onDestroy removes the pending
            // callback.
            handler.postDelayed(drawRunner, 500);

        }
        else
        {
            // The spinner is closed only here, after a fix, and it also stays closed when no
            // magnetometer is found.
            progressDialog.dismiss();
            SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            // A missing magnetometer ends the flow with a toast, and no wallpaper chooser is
            // opened.
            if (sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null)
            {
                Utils.Toast(MainActivity.this, "Support Magnetometer Sensor");
                if (!Utils.getInstance(MainActivity.this).getBoolean("pref_all_wallpaper_purchased"))
                {
                    interstitial_ad();
                }
                else
                {
                    onLoadService();
                }
            }
            else
            {
                Utils.Toast(MainActivity.this, "Your phone doesn't have Magnetometer Sensor");
            }

        }



    }
    private void onLoadService()
    {
        // Opens the system chooser preselected to ClockWallpaperService; onActivityResult has no
        // branch for request code 3, so its result is ignored.
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, ClockWallpaperService.class));
        startActivityForResult(intent, 3);
    }
    @Override
    protected void onResume()
    {
        if (!Utils.getInstance(MainActivity.this).getBoolean("pref_all_wallpaper_purchased"))
        {
            binding.adViewbottom.setVisibility(View.VISIBLE);
            binding.adViewbottom.loadAd(new AdRequest.Builder().build());
        }
        else
        {
            binding.adViewbottom.setVisibility(View.GONE);
        }
        // The dialog is built on the first resume and kept, so a later resume dismisses the one
        // that drawRunner shows.
        if (progressDialog == null)
        {
            progressDialog = new ProgressDialog(MainActivity.this);
            progressDialog.setMessage(getString(R.string.txt_getlocation));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        if (progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        // Stops the fix polling, which would otherwise show the dialog on a dead window.
        handler.removeCallbacks(drawRunner);
        super.onDestroy();
    }

    /**
     * Shows the rating dialog until the "rate" preference is true, then the exit dialog. Both use
     * request code 5, and a RESULT_OK carrying "finish" = true closes this activity.
     */
    public void onBackPressedrate()
    {
        if (!Utils.getInstance(MainActivity.this).getBoolean("rate"))
        {
            startActivityForResult(new Intent(this, RatingActivity.class), 5);
        }
        else
        {
            startActivityForResult(new Intent(this, ExitActivity.class), 5);
        }
    }

    @Override
    public void onBackPressed()
    {
        onBackPressedrate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The branches are matched by request code and result together; any other pair, such as
        // code 5 with RESULT_CANCELED, falls through with no action.
        if (requestCode == 1 && resultCode == RESULT_CANCELED)
        {
            // returning from the store or share chooser: nothing to do
        }
        else if (requestCode == 5 && resultCode == RESULT_OK)
        {
            // A RESULT_OK without the extra defaults to false, so the user stays on this screen.
            if (data.getBooleanExtra("finish", false))
            {
                finish();
            }
        }
        else if (requestCode ==REQUEST_CHECK_SETTINGS && resultCode ==
                RESULT_OK)
        {
            handler.post(drawRunner);

        }
        else if (requestCode ==REQUEST_CHECK_SETTINGS && resultCode ==
                RESULT_CANCELED)
        {
            // Declining the settings dialog closes the activity instead of going back to the menu.
            finish();
        }
    }

    /**
     * Loads an interstitial that is shown as soon as it loads. Both closing it and a load failure
     * call onLoadService, so the wallpaper chooser opens whether or not an ad appears.
     */
    public  void interstitial_ad() {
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
                onLoadService();
                super.onAdClosed();
            }
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                onLoadService();
                super.onAdFailedToLoad(errorCode);
            }
        });

    }
    /**
     * Left empty; the work after a grant happens in onRequestPermissionsResult, which re-checks
     * the permission set itself.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Builds a high-accuracy request (10 s interval, 5 s fastest) with setAlwaysShow(true), so the
     * system resolution dialog is offered. SUCCESS posts drawRunner at once, and
     * RESOLUTION_REQUIRED hands off to onActivityResult with REQUEST_CHECK_SETTINGS.
     * SETTINGS_CHANGE_UNAVAILABLE and other codes only log, which ends the flow silently.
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
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(
                googleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                // The client is disconnected as soon as the single result arrives, since it serves
                // only this one check.
                googleApiClient.disconnect();
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can
                        // initialize location
                        // requests here.
                        handler.post(drawRunner);
                        LogUtils.i("Location settings LocationSettingsStatusCodes.SUCCESS");
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        LogUtils.i("Location settings are not satisfied. Show the user "
                                + "a dialog to upgrade location settings ");

                        // If the resolution intent cannot be sent, the failure is only logged and
                        // the flow stops without feedback to the user.
                        try {
                            // Show the dialog by calling
                            // startResolutionForResult(), and check the result
                            // in onActivityResult().
                            status.startResolutionForResult(MainActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            LogUtils.i("PendingIntent unable to execute request.");
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:

                        LogUtils.i("Location settings are inadequate, and cannot be "
                                + "fixed here. Dialog not created.");

                        break;
                    default:

                        break;
                }
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Runs the settings check only once the permissions are held; a denial ends the flow.
        if (EasyPermissions.hasPermissions(this, perms)) {
            displayLocationSettingsRequest(this);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    /**
     * Entry point from the set-as-wallpaper button. When permissions are missing it requests them
     * under Utils.RC_LOCATION, and onRequestPermissionsResult picks the flow up again.
     */
    public void hasPermission() {

        if (EasyPermissions.hasPermissions(this, perms)) {
            displayLocationSettingsRequest(this);

        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this,
                    getString(R.string.enablepermission),
                    Utils.RC_LOCATION, perms);
        }
    }
}
