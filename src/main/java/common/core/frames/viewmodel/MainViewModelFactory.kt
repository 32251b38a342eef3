package common.core.frames.viewmodel

import app.billing.ActivityPaymentProvider
import app.splash.AppViewModelFactory
import app.viewmodel.AppConfig
import pl.weldevo.core.main.CoreMainActivity
import pl.weldevo.gms.payments.GmsPaymentProvider

/**
 * The app's factory: its ad unit ids (Google's sample ids, test mode on) and its billing provider.
 */
class MainViewModelFactory(private val activity: CoreMainActivity) : AppViewModelFactory(activity) {

    override val appConfig: AppConfig = object : AppConfig {
        override val bannerAdUnitId = "ca-app-pub-3940256099942544/6300978111"
        override val interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712"
        override val rewardedAdUnitId = "ca-app-pub-3940256099942544/5224354917"
        override val appId = "ca-app-pub-3940256099942544~3347511713"

        // No vendors, so every ConsentInfo built from this config has an empty vendor list.
        override val vendors = emptyArray<String>()

        override fun isConsentRequired() = false

        // With nothing stored, GdprManager then starts at PERSONALIZED_NON_UE, which
        // SplashViewModel treats as personalized ads.
        override fun isGdprApplicable() = false

        // Test mode: ad requests name the test device ids below.
        override fun isTestMode() = true

        // The emulator's test device id.
        override fun getTestDeviceIds() = listOf("B3EEABB8EE11C2BE770B684D95219ECB")

        override fun observeConsent() = 0L

        override fun observeConsentStatus() = 0L
    }

    /**
     * A getter: AppViewModelFactory keeps the first provider it gets.
     */
    override val billing: ActivityPaymentProvider
        get() = GmsPaymentProvider(activity.application)
}
