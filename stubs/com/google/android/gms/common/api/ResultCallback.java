package com.google.android.gms.common.api;

/**
 * Stand-in for the Play services result callback: receives a result on the main thread.
 */
public interface ResultCallback<R extends Result> {

    void onResult(R result);
}
