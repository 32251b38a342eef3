package app.ads

interface AdsController {
    fun setAdsEnabled(enabled: Boolean)
    fun loadAds()
    fun showAd()

    val consentPrompt: ConsentPrompt
    val privacyPrompt: PrivacyPrompt
}
