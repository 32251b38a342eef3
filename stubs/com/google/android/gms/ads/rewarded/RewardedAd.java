// Stand-in for Google Mobile Ads, written for this project; not the real library.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * A rewarded full-screen ad for one unit, shown once. It loads at once (the callback is told directly);
 * shown, it grants its reward and then closes.
 */
public final class RewardedAd {
    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            throw new IllegalStateException("The ad unit ID must be set on RewardedAd before loadAd is called.");
        }
        loaded = true;
        callback.onRewardedAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) return;
        loaded = false;
        // The reward is always granted; the SDK grants it only when earned.
        callback.onUserEarnedReward();
        callback.onRewardedAdClosed();
    }
}
