/*
 * Wraps one InterstitialAd. Enabling loads it when it is not loaded, and every close reloads it
 * while still enabled. show stores the caller's callback in onClosed, and the listener hands it
 * true when the ad closes. The shown flow is set on open and cleared on close, so callers can
 * observe whether the ad is on screen.
 */
package pl.weldevo.core.ads

import androidx.activity.ComponentActivity
import app.ads.PrivacyPrompt
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The interstitial: loaded while enabled; show displays it and reports when it has closed.
 */
class AdMobInterstitial(
    activity: ComponentActivity,
    private val adRequestProvider: AdRequestProvider,
    adInterstitial: String
) : PrivacyPrompt {

    private val shown = MutableStateFlow(false)
    private var enabled = false
    /**
     * Pending show callback; at most one is held, and a second show before a close replaces it.
     */
    private var onClosed: ((Boolean) -> Unit)? = null
    private val interstitialAd = InterstitialAd(activity)

    init {
        interstitialAd.setAdUnitId(adInterstitial)
        interstitialAd.setAdListener(object : AdListener() {
            override fun onAdOpened() {
                shown.value = true
            }

            override fun onAdClosed() {
                shown.value = false
                // Taken and cleared before invoking, so a callback that calls show again keeps its
                // new onClosed instead of having it wiped.
                val callback = onClosed
                onClosed = null
                callback?.invoke(true)
                // Reload for the next show only while enabled; once disabled, no new ad is
                // requested.
                if (enabled) load()
            }
        })
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        // Disabling does not unload anything, but show refuses a loaded ad while enabled is false.
        if (enabled && !interstitialAd.isLoaded) load()
    }

    /**
     * Only resets the shown flag; nothing here closes an ad that is on screen.
     */
    override fun dismiss() {
        shown.value = false
    }

    override fun isShown(): Boolean = shown.value

    override fun observeShown(): Flow<Boolean> = shown.asStateFlow()

    /**
     * Shows the loaded interstitial and calls back true once it has closed; false at once when there is none to show.
     */
    override fun show(personalized: Boolean, callback: (Boolean) -> Unit) {
        if (enabled && interstitialAd.isLoaded) {
            onClosed = callback
            interstitialAd.show()
        } else {
            // Not enabled or nothing loaded: answer false synchronously, so the caller is never
            // left waiting for a close.
            callback(false)
        }
    }

    private fun load() = interstitialAd.loadAd(adRequestProvider.createAdRequest())
}
