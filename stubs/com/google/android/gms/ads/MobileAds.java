// Stand-in for Google Mobile Ads, written for this project; not the real library.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Entry point of the SDK. The stand-in has no remote service to start: it keeps the application context.
 */
public final class MobileAds {
    private static Context applicationContext;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
