/*
 * Adds a banner AdView to the activity's adsLayout container when enabled and removes it when
 * disabled, holding the one live view in adView. The container id is resolved by resource name at
 * runtime rather than through R.
 */
package pl.weldevo.core.ads

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import app.ads.AdsToggle
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * The banner: while enabled, an AdView for the adNotConsented unit in the activity's "adsLayout" container.
 */
class AdMobBanner(
    private val activity: ComponentActivity,
    private val adRequestProvider: AdRequestProvider,
    private val adNotConsented: String,
    appId: String,
    isConsentRequired: Boolean
) : AdsToggle {

    private var adView: AdView? = null

    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            // A repeated enable does nothing while a banner exists, so the container never gets a
            // second AdView.
            if (adView != null) return
            val containerId = activity.resources.getIdentifier("adsLayout", "id", activity.packageName)
            // With no container under that id, nothing is built and adView stays null, so a later
            // enable tries again.
            val container = activity.findViewById<ViewGroup>(containerId) ?: return
            val view = AdView(activity)
            view.setAdSize(AdSize.BANNER)
            view.setAdUnitId(adNotConsented)
            container.addView(view)
            view.loadAd(adRequestProvider.createAdRequest())
            adView = view
        } else {
            // Detaches the view from whatever parent holds it; clearing adView lets the next
            // enable build a fresh one.
            adView?.let { (it.parent as? ViewGroup)?.removeView(it) }
            adView = null
        }
    }
}
