// Stand-in for Google Mobile Ads, written for this project; not the real library.
package com.google.android.gms.ads.rewarded;

/**
 * Told while a RewardedAd shows: the reward earned, then the close.
 */
public abstract class RewardedAdCallback {
    public abstract void onUserEarnedReward();

    public void onRewardedAdClosed() {
    }
}
