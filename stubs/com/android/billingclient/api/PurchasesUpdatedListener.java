// Stand-in for the Play Billing client library (com.android.billingclient:billing), written for this project;
// not the real library. Only the members the app calls.
package com.android.billingclient.api;

import java.util.List;

/** Told on the main thread how a billing flow ended; purchases is null when nothing was bought. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
