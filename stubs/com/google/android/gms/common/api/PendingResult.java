package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a Play services pending result: the result is known at once and is handed to the
 * callback on the main thread after setResultCallback returns.
 */
public class PendingResult<R extends Result> {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final R mResult;

    public PendingResult(R result) {
        mResult = result;
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(mResult);
            }
        });
    }
}
