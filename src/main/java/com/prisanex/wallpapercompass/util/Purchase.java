/*
 * Parses one purchase JSON string in the constructor and keeps only two fields: productId as the
 * SKU, and developerPayload. Malformed JSON throws JSONException, while a missing field reads as
 * an empty string because optString is used.
 */
package com.prisanex.wallpapercompass.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One owned item, read from the store's purchase data (JSON).
 */
public class Purchase {
    private final String sku;
    private final String developerPayload;

    public Purchase(String jsonPurchaseInfo) throws JSONException {
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        sku = o.optString("productId");
        developerPayload = o.optString("developerPayload");
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    @Override
    public String toString() {
        return "Purchase: " + sku;
    }
}
