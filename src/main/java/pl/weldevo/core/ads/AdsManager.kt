/*
 * Wires up banner, interstitial and rewarded AdMob ads for one activity and builds every ad
 * request they use. Construction initializes MobileAds, picks ad unit IDs from the config
 * (swapping in fixed IDs in test mode) and hands each ad object this manager as its request
 * provider. Each request reflects the current consent flag, so setPersonalizedAds affects only
 * requests built afterwards. enableAds and disableAds pass the same flag to all three ads.
 */
package pl.weldevo.core.ads

import android.os.Bundle
import androidx.activity.ComponentActivity
import app.ads.AdsConfig
import app.ads.AdsController
import app.ads.AdsToggle
import app.ads.ConsentPrompt
import app.ads.PrivacyPrompt
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import timber.log.Timber

/**
 * Controls displaying ads
 */
class AdsManager(activity: ComponentActivity, private val config: AdsConfig, isPersonalizedAds: Boolean = false) :
    AdsController, AdRequestProvider {

    private val banner: AdsToggle
    private val interstitialAd: PrivacyPrompt
    private val rewardedAd: ConsentPrompt
    /**
     * Declared before init, so it already holds the constructor value if an ad builds a request
     * while it is being constructed.
     */
    private var consent: Boolean = isPersonalizedAds

    /**
     * Turns the banner, interstitial and rewarded ad off; only enableAds turns them on again.
     */
    override fun disableAds() = setAdsEnabled(false)

    override fun setPersonalizedAds(personalized: Boolean) {
        consent = personalized
    }

    fun getBanner(): AdsToggle = banner

    override fun enableAds() = setAdsEnabled(true)

    override fun getInterstitialAd(): PrivacyPrompt = interstitialAd

    override fun getRewardedAd(): ConsentPrompt = rewardedAd

    /**
     * In test mode every configured test device is registered first; consent then decides whether
     * the request carries the extras bundle.
     */
    override fun createAdRequest(): AdRequest {
        val adRequest = AdRequest.Builder()

        if (config.isTestMode()) {
            for (device in config.getTestDeviceIds()) {
                adRequest.addTestDevice(device)
            }
        }

        // Without consent only non-personalized ads may be requested
        val request = if (hasConsent()) {
            adRequest.build()
        } else {
            // With consent no extras are added; otherwise the flag travels as AdMobAdapter network
            // extras.
            Bundle().run {
                putString("npa", "1")
                adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, this)
                adRequest.build()
            }
        }

        return request
    }

    /**
     * Returns the IDs in banner, interstitial, rewarded order; outside test mode they pass through
     * unchanged.
     */
    private fun resolveAdUnitIds(adNotConsented: String, adMobAdInterstitial: String, adMobRewarded: String): Triple<String, String, String> {
        var idAdNonConsented = adNotConsented
        var idAdMobAdInterstitial = adMobAdInterstitial
        var idAdMobRewarded = adMobRewarded

        if (config.isTestMode()) {
            idAdNonConsented = "ca-app-pub-3940256099942544/6300978111"
            idAdMobAdInterstitial = "ca-app-pub-3940256099942544/1033173712"
            // An empty rewarded ID stays empty even in test mode, so a config without rewarded ads
            // still has none.
            if (adMobRewarded.isNotEmpty()) {
                idAdMobRewarded = "ca-app-pub-3940256099942544/5224354917"
            }
        }

        return Triple(idAdNonConsented, idAdMobAdInterstitial, idAdMobRewarded)
    }

    fun hasConsent(): Boolean = consent

    private fun setAdsEnabled(enabled: Boolean) {
        Timber.d("enabled = [$enabled]")
        getBanner().setEnabled(enabled)
        getInterstitialAd().setEnabled(enabled)
        getRewardedAd().setEnabled(enabled)
    }

    init {
        Timber.d(toString())
        MobileAds.initialize(activity)
        // The first ID, named for non-consented ads, comes from the config's banner unit and is
        // given to the banner.
        val result = resolveAdUnitIds(config.bannerAdUnitId, config.interstitialAdUnitId, config.rewardedAdUnitId)
        val idAdNonConsented = result.first
        val idAdMobAdInterstitial = result.second
        val idAdMobRewarded = result.third
        banner = AdMobBanner(
            activity = activity,
            adRequestProvider = this,
            adNotConsented = idAdNonConsented,
            appId = config.appId,
            isConsentRequired = config.isConsentRequired()
        )
        interstitialAd = AdMobInterstitial(
            activity = activity,
            adRequestProvider = this,
            adInterstitial = idAdMobAdInterstitial
        )
        rewardedAd = AdMobRewarded(
            activity = activity,
            adRequestProvider = this,
            adRewarded = idAdMobRewarded
        )
    }

    companion object
}
