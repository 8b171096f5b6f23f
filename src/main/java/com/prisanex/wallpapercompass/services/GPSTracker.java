package com.prisanex.wallpapercompass.services;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Reads the device's position from Android's LocationManager.
 */
public class GPSTracker {

    private final LocationManager locationManager;

    public GPSTracker(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * The last fix of GPS, else of the network provider; with enabledOnly, only of a provider that
     * is on. Null while there is none.
     */
    private Location getFix(boolean enabledOnly) {
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!enabledOnly || locationManager.isProviderEnabled(provider)) {
                try {
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null) {
                        return location;
                    }
                } catch (SecurityException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Latitude of the current fix, 0 while there is none.
     */
    public double getLatitude() {
        Location location = getFix(true);
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        Location location = getFix(true);
        return location == null ? 0 : location.getLongitude();
    }

    /**
     * Latitude of the last known position, whether or not its provider is on now; 0 when none.
     */
    public double getlastlatitude() {
        Location location = getFix(false);
        return location == null ? 0 : location.getLatitude();
    }

    public double getlastlongitude() {
        Location location = getFix(false);
        return location == null ? 0 : location.getLongitude();
    }
}
