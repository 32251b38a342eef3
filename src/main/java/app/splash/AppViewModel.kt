/*
 * Combines the four service objects into one view model through Kotlin interface delegation, so
 * each ads, payment, connectivity and consent member not overridden here forwards to the object
 * passed in. Only readyEvent and start are implemented in this class.
 */
package app.splash

import android.app.Application
import app.ads.AdsController
import app.billing.ActivityPaymentProvider
import app.connectivity.ConnectivityChecker
import app.consent.ConsentManager
import app.ui.extensions.SingleLiveEventDispatcher
import app.viewmodel.BaseViewModel

/**
 * Serves AppServices from the given ads, billing, network and consent objects.
 */
class AppViewModel(
    application: Application,
    ads: AdsController,
    billing: ActivityPaymentProvider,
    network: ConnectivityChecker,
    gdpr: ConsentManager
) : BaseViewModel(application),
    AdsController by ads,
    ActivityPaymentProvider by billing,
    ConnectivityChecker by network,
    ConsentManager by gdpr {

    override val readyEvent = SingleLiveEventDispatcher<Unit>()

    /**
     * No setup runs first: readyEvent fires as soon as start is called, and again on every later
     * call.
     */
    override fun start() {
        readyEvent.setValue(Unit)
    }
}
