// Stand-in for the Play Billing client library (com.android.billingclient:billing), written for this project;
// not the real library. Only the members the app calls.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A billing client with no store behind it: it answers unpaid. A billing flow ends as cancelled by the user
 * and buys nothing; {@link #queryPurchases} returns only the purchases a test recorded for the app through
 * {@link #recordPurchaseForTest}. Listeners are called on the main thread (posted to the main looper).
 */
public class BillingClient {

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponse {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    /** Purchases recorded by tests, per application context. */
    private static final Map<Context, List<Purchase>> RECORDED = new WeakHashMap<>();

    private final Context appContext;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(Context appContext, PurchasesUpdatedListener listener) {
        this.appContext = appContext;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * For tests only: records a purchase as if the user had bought it in the app of this context.
     * Nothing in the app may call it.
     */
    public static void recordPurchaseForTest(Context context, Purchase purchase) {
        synchronized (RECORDED) {
            List<Purchase> purchases = RECORDED.get(context.getApplicationContext());
            if (purchases == null) {
                purchases = new ArrayList<>();
                RECORDED.put(context.getApplicationContext(), purchases);
            }
            purchases.add(purchase);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // This always reports OK without any service. The Play library can report failures such as
        // an unavailable service.
        mainHandler.post(() -> stateListener.onBillingSetupFinished(BillingResponse.OK));
    }

    /** Launches the flow; the user cancels it, so the listener hears USER_CANCELED and no purchases. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        mainHandler.post(() -> listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        return BillingResponse.OK;
    }

    /** The purchases the store holds for this app (only those a test recorded); skuType is always INAPP here. */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        synchronized (RECORDED) {
            List<Purchase> purchases = RECORDED.get(appContext);
            return new Purchase.PurchasesResult(purchases == null ? new ArrayList<>() : new ArrayList<>(purchases));
        }
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("a PurchasesUpdatedListener is required");
            return new BillingClient(context.getApplicationContext(), listener);
        }
    }
}
