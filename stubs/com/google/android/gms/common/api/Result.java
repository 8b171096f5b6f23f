package com.google.android.gms.common.api;

/**
 * Stand-in for a Play services call result: anything that carries a Status.
 */
public interface Result {

    Status getStatus();
}
