/*
 * Supplies ad unit and app identifiers, consent and test-mode flags, and test device IDs.
 */
package app.ads

interface AdsConfig {
    val interstitialAdUnitId: String
    val appId: String

    val bannerAdUnitId: String
    val rewardedAdUnitId: String

    fun isConsentRequired(): Boolean
    fun isTestMode(): Boolean

    fun getTestDeviceIds(): List<String>
}
