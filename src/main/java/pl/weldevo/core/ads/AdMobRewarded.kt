package pl.weldevo.core.ads

import androidx.activity.ComponentActivity
import app.ads.ConsentPrompt
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * The rewarded ad: loaded while enabled (never for an empty unit id); show displays it and reports
 * whether the reward was earned.
 */
class AdMobRewarded(
    private val activity: ComponentActivity,
    private val adRequestProvider: AdRequestProvider,
    private val adRewarded: String
) : ConsentPrompt {

    private var enabled = false
    private var rewardedAd: RewardedAd? = null

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        if (enabled && rewardedAd == null) load()
    }

    /**
     * Shows the loaded ad and calls back when it closes: true when the reward was earned. False at once when
     * there is none to show.
     */
    override fun show(callback: (Boolean) -> Unit) {
        val ad = rewardedAd
        if (!enabled || ad == null || !ad.isLoaded) {
            callback(false)
            return
        }
        // Cleared before showing, so one ad is never shown twice; close loads the next.
        rewardedAd = null
        // Stays false when the user closes before the reward, so the callback gets false.
        var earned = false
        ad.show(activity, object : RewardedAdCallback() {
            override fun onUserEarnedReward() {
                earned = true
            }

            override fun onRewardedAdClosed() {
                callback(earned)
                // Loads again only while still enabled.
                if (enabled) load()
            }
        })
    }

    private fun load() {
        // Empty unit id: nothing ever loads, so show() always answers false.
        if (adRewarded.isEmpty()) return
        val ad = RewardedAd(activity, adRewarded)
        ad.loadAd(adRequestProvider.createAdRequest(), object : RewardedAdLoadCallback() {
            override fun onRewardedAdLoaded() {
                rewardedAd = ad
            }
        })
    }
}
