package com.google.android.gms.location;

/**
 * Stand-in for the Play services location request: only records the wanted priority and
 * intervals; no updates are ever delivered through it.
 */
public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private int mPriority;
    private long mInterval;
    private long mFastestInterval;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        mPriority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        mInterval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        mFastestInterval = millis;
        return this;
    }
}
