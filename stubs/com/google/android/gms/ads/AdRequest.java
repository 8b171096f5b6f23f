package com.google.android.gms.ads;

/**
 * Stand-in for the Play services ad request: carries nothing, since there is no ad network to
 * send it to.
 */
public class AdRequest {

    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
