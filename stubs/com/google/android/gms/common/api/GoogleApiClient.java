package com.google.android.gms.common.api;

import android.content.Context;

/**
 * Stand-in for the Play services client: there is no service to connect to, so it only keeps the
 * Context that the APIs answer from.
 */
public class GoogleApiClient {

    private final Context mContext;

    private GoogleApiClient(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void connect() {
    }

    public void disconnect() {
    }

    public static class Builder {

        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder addApi(Api<?> api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(mContext);
        }
    }
}
