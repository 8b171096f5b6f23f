package com.prisanex.wallpapercompass.util;

/**
 * The outcome of a billing call: the store's response code (0 is success, negative codes are the
 * helper's own) and a message.
 */
public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = response == IabHelper.BILLING_RESPONSE_RESULT_OK ? message : message + " (response: " + response + ")";
    }

    public boolean isSuccess() {
        return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message;
    }
}
