package com.google.android.gms.ads;

/**
 * Stand-in for the Play services ad listener: callbacks that do nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
