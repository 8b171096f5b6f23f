package com.google.android.gms.common.api;

/**
 * Stand-in for a Play services API handle: only a token to pass to GoogleApiClient.Builder.
 */
public class Api<O> {
}
