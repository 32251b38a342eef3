// Stand-in for the Play Billing client library (com.android.billingclient:billing), written for this project;
// not the real library. Only the members the app calls.
package com.android.billingclient.api;

/** What a billing flow is to sell. */
public class BillingFlowParams {
    private final String sku;

    private BillingFlowParams(String sku) {
        this.sku = sku;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String sku;

        public Builder setSku(String sku) {
            this.sku = sku;
            return this;
        }

        public BillingFlowParams build() {
            if (sku == null) throw new IllegalArgumentException("sku is required");
            return new BillingFlowParams(sku);
        }
    }
}
