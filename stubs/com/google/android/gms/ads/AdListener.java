// Stand-in for Google Mobile Ads, written for this project; not the real library.
package com.google.android.gms.ads;

/**
 * Told about an ad's life: loaded, opened (shown full screen), closed.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
