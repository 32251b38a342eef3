// Stand-in for the Play Billing client library (com.android.billingclient:billing), written for this project;
// not the real library. Only the members the app calls.
package com.android.billingclient.api;

/** Told on the main thread when a connection started by {@link BillingClient#startConnection} is set up. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);
}
