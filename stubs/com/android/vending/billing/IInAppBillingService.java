package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the store's in-app billing service (version 3), which cannot be had here: whatever
 * binder the bind hands over, asInterface answers with a local service that sells nothing. Billing
 * is supported, nothing is owned, and a purchase does not go through (the item is unavailable).
 * Only a test may mark an item as owned, with Stub.setOwnedForTest.
 */
public interface IInAppBillingService {
    int BILLING_RESPONSE_RESULT_OK = 0;
    int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
    int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;

    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    abstract class Stub extends Binder implements IInAppBillingService {
        private static final Set<String> owned = new HashSet<>();

        public static IInAppBillingService asInterface(IBinder binder) {
            return new Stub() {
                @Override
                public int isBillingSupported(int apiVersion, String packageName, String type) {
                    return BILLING_RESPONSE_RESULT_OK;
                }

                @Override
                public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("RESPONSE_CODE", owned.contains(sku)
                            ? BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED : BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE);
                    return bundle;
                }

                @Override
                public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                    ArrayList<String> data = new ArrayList<>();
                    for (String sku : owned) {
                        data.add("{\"packageName\":\"" + packageName + "\",\"productId\":\"" + sku + "\",\"purchaseState\":0}");
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
                    bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
                    return bundle;
                }
            };
        }

        /**
         * For tests only: makes the stand-in report the item as owned (owned true) or not.
         */
        public static void setOwnedForTest(String sku, boolean isOwned) {
            if (isOwned) {
                owned.add(sku);
            } else {
                owned.remove(sku);
            }
        }
    }
}
