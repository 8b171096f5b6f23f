/*
 * Wraps the store's billing service. startSetup binds the service and reports whether it supports
 * in-app items; queryInventoryAsync and launchPurchaseFlow then call the service, each guarded by
 * mAsyncOperation so a second call throws while one is running. The inventory query clears that
 * guard in the runnable it posts to the main handler. A purchase keeps the guard set while the buy
 * screen is open, and handleActivityResult clears it when the activity passes that screen's result
 * back. disposeWhenFinished unbinds at once when idle, or sets mDisposeAfterAsync so that
 * flagEndAsync unbinds afterwards.
 */
package com.prisanex.wallpapercompass.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * Talks to the store's in-app billing service (version 3): setup, the inventory of owned items and
 * the purchase flow. One asynchronous operation runs at a time; results reach the listeners on the
 * main thread.
 */
public class IabHelper {
    /**
     * These are the store's own response codes. The negative codes below are produced by this
     * helper and stay apart from them.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;

    /**
     * Item type and keys of the Bundles and Intent extras the service returns. Every call here
     * asks only for in-app items.
     */
    static final String ITEM_TYPE_INAPP = "inapp";
    static final String RESPONSE_CODE = "RESPONSE_CODE";
    static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    /**
     * Thrown by flagStartAsync when an operation starts while another is still running; calls are
     * not queued.
     */
    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    private final Context mContext;
    /**
     * Bound to the main looper, so the inventory listener runs on the main thread even when the
     * query was called from elsewhere.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mDebugLog;
    private IInAppBillingService mService;
    private ServiceConnection mServiceConn;
    /**
     * This is null while idle; otherwise it holds the running operation's name, which is used in
     * the exception message.
     */
    private String mAsyncOperation;
    /**
     * Set by disposeWhenFinished when it is called during an operation; checked in flagEndAsync.
     */
    private boolean mDisposeAfterAsync;
    /**
     * These are set only while the buy screen is open, and let handleActivityResult recognise that
     * screen's result.
     */
    private int mRequestCode;
    private OnIabPurchaseFinishedListener mPurchaseListener;

    /**
     * base64PublicKey is the store's key for purchase signatures; the helper checks none.
     */
    public IabHelper(Context ctx, String base64PublicKey) {
        // The application context is kept, so the service binding does not hold on to the calling
        // activity.
        mContext = ctx.getApplicationContext();
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    private void logDebug(String message) {
        if (mDebugLog) {
            LogUtils.i("IabHelper", message);
        }
    }

    /**
     * Binds the store's billing service and checks that it supports in-app items.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        // When the connection comes up, the binder is wrapped and asked whether version 3 supports
        // in-app items. A response of 0 reports success; any other code reaches the listener with
        // the error message; a RemoteException reports IABHELPER_REMOTE_EXCEPTION.
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mService = IInAppBillingService.Stub.asInterface(service);
                try {
                    int response = mService.isBillingSupported(3, mContext.getPackageName(), ITEM_TYPE_INAPP);
                    logDebug("Billing support: " + response);
                    listener.onIabSetupFinished(new IabResult(response, response == BILLING_RESPONSE_RESULT_OK
                            ? "Setup successful." : "Error checking for billing v3 support."));
                } catch (RemoteException e) {
                    listener.onIabSetupFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing."));
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }
        };
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        // If binding fails, the connection is dropped so dispose will not unbind it, and the
        // listener is called at once with code 3. When binding succeeds, the listener is called
        // later from onServiceConnected instead.
        if (!mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE)) {
            mServiceConn = null;
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
        }
    }

    private void flagStartAsync(String operation) throws IabAsyncInProgressException {
        // Only one operation may run at a time. For example, a purchase started during an
        // inventory query throws and leaves the query's flag untouched.
        if (mAsyncOperation != null) {
            throw new IabAsyncInProgressException("Can't start async operation (" + operation
                    + ") because another async operation (" + mAsyncOperation + ") is in progress.");
        }
        mAsyncOperation = operation;
        logDebug("Starting async operation: " + operation);
    }

    private void flagEndAsync() {
        mAsyncOperation = null;
        // A dispose that was requested during the operation runs here, once the flag is cleared.
        if (mDisposeAfterAsync) {
            dispose();
        }
    }

    /**
     * Asks the store for the owned items; the listener gets them on the main thread.
     */
    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        // The flag is set before any service call. The success path and both caught failures all
        // reach the posted runnable, which clears it.
        flagStartAsync("refresh inventory");
        final Inventory inventory = new Inventory();
        IabResult result;
        try {
            Bundle owned = mService.getPurchases(3, mContext.getPackageName(), ITEM_TYPE_INAPP, null);
            int response = owned.getInt(RESPONSE_CODE);
            if (response == BILLING_RESPONSE_RESULT_OK) {
                // Each entry is one purchase's JSON, parsed by Purchase. A parse error on any
                // entry turns the result into IABHELPER_BAD_RESPONSE, but the inventory still
                // holds the entries parsed before it.
                ArrayList<String> purchaseData = owned.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
                for (String data : purchaseData) {
                    inventory.addPurchase(new Purchase(data));
                }
                result = new IabResult(response, "Inventory refresh successful.");
            } else {
                result = new IabResult(response, "Error refreshing inventory (querying owned items).");
            }
        } catch (RemoteException e) {
            result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.");
        } catch (JSONException e) {
            result = new IabResult(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.");
        }
        final IabResult finalResult = result;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The flag is cleared before the listener runs, so the listener may start a
                // purchase without getting IabAsyncInProgressException.
                flagEndAsync();
                listener.onQueryInventoryFinished(finalResult, inventory);
            }
        });
    }

    /**
     * Asks the store for the buy screen of an item and opens it; its answer comes back through
     * handleActivityResult. When the store refuses at once, the listener gets the failure.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener,
                                   String extraData) throws IabAsyncInProgressException {
        // On success the flag stays set after this method returns, until handleActivityResult
        // receives the buy screen's answer.
        flagStartAsync("launchPurchaseFlow");
        try {
            Bundle buyIntentBundle = mService.getBuyIntent(3, mContext.getPackageName(), sku, ITEM_TYPE_INAPP, extraData);
            int response = buyIntentBundle.getInt(RESPONSE_CODE);
            // On a refusal the flag is cleared before the listener is called, so the listener can
            // start another operation straight away.
            if (response != BILLING_RESPONSE_RESULT_OK) {
                flagEndAsync();
                listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
            // These are stored before the screen opens, so that handleActivityResult can match the
            // request code and reach this listener.
            mRequestCode = requestCode;
            mPurchaseListener = listener;
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            flagEndAsync();
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
        } catch (RemoteException e) {
            flagEndAsync();
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow"), null);
        }
    }

    /**
     * Hands the buy screen's answer to the purchase listener. Returns false for any other result.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with another request code, or one arriving when no purchase is pending, returns
        // false so the activity handles it itself.
        if (requestCode != mRequestCode || mPurchaseListener == null) {
            return false;
        }
        // The listener is taken into a local and the field is cleared first. flagEndAsync may call
        // dispose, which nulls the field, and a second delivery of the same result then returns
        // false.
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        mPurchaseListener = null;
        flagEndAsync();
        // A cancelled screen or a missing Intent is reported as IABHELPER_USER_CANCELLED with no
        // purchase.
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "Purchase did not go through."), null);
            return true;
        }
        // An absent RESPONSE_CODE counts as 0. For example, RESULT_OK with no code extra is
        // treated as a success, and the purchase JSON is parsed.
        int response = data.getIntExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
        try {
            if (response == BILLING_RESPONSE_RESULT_OK) {
                listener.onIabPurchaseFinished(new IabResult(response, "Success"), new Purchase(data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA)));
            } else {
                listener.onIabPurchaseFinished(new IabResult(response, "Problem purchasing item."), null);
            }
        } catch (JSONException e) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
        }
        return true;
    }

    /**
     * Unbinds the billing service, or does so once the running asynchronous operation ends.
     */
    public void disposeWhenFinished() {
        // While an operation runs, unbinding is deferred to flagEndAsync so that operation can
        // still reach the service.
        if (mAsyncOperation != null) {
            mDisposeAfterAsync = true;
        } else {
            dispose();
        }
    }

    private void dispose() {
        // The null check means unbindService runs only for a live binding and only once, since the
        // connection is cleared right after.
        if (mServiceConn != null) {
            mContext.unbindService(mServiceConn);
            mServiceConn = null;
        }
        // Both the service and the pending purchase listener are dropped, so a late buy-screen
        // result makes handleActivityResult return false.
        mService = null;
        mPurchaseListener = null;
    }
}
