package app.ads

interface AdsConfig {
    val sdkKey: String
    val appId: String

    val privacyUrl: String
    val termsUrl: String

    fun isConsentRequired(): Boolean
    fun isTestMode(): Boolean

    fun getTestDeviceIds(): List<String>
}
