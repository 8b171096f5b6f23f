package com.google.android.gms.location;

/**
 * Stand-in for the Play services location request: takes the wanted priority and intervals and
 * keeps none of them, as nothing reads them back; no updates are ever delivered through it.
 */
public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setInterval(long millis) {
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        return this;
    }
}
