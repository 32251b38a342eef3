package app.ads

interface AdsController {
    fun setPersonalizedAds(personalized: Boolean)
    fun loadAds()
    fun showAd()

    fun getConsentPrompt(): ConsentPrompt
    fun getPrivacyPrompt(): PrivacyPrompt
}
