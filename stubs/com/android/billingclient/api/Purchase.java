// Stand-in for the Play Billing client library (com.android.billingclient:billing), written for this project;
// not the real library. Only the members the app calls.
package com.android.billingclient.api;

import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/** A purchase as the store signs it: its JSON and the signature of that JSON. */
public class Purchase {
    private final String originalJson;
    private final String signature;
    private final JSONObject parsedJson;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.parsedJson = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    /** The "productId" of the JSON. */
    public String getSku() {
        return parsedJson.optString("productId");
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Purchase)) return false;
        Purchase that = (Purchase) other;
        return originalJson.equals(that.originalJson) && signature.equals(that.signature);
    }

    @Override
    public int hashCode() {
        return 31 * originalJson.hashCode() + signature.hashCode();
    }

    /** What {@link BillingClient#queryPurchases(String)} answers. */
    public static class PurchasesResult {
        private final List<Purchase> purchasesList;

        PurchasesResult(List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
