// Stand-in for Google Mobile Ads, written for this project; not the real library.
package com.google.android.gms.ads.rewarded;

/**
 * Told when a RewardedAd has loaded.
 */
public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }
}
