/*
 * Switches ads on, off or to personalized, and returns prompts for rewarded and interstitial ads.
 */
package app.ads

interface AdsController {
    fun setPersonalizedAds(personalized: Boolean)
    fun disableAds()
    fun enableAds()

    fun getRewardedAd(): ConsentPrompt
    fun getInterstitialAd(): PrivacyPrompt
}
