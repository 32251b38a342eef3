/*
 * Combines the payment, consent, connectivity and ads contracts into one service surface. It also
 * adds a readyEvent and a start call.
 */
package app.viewmodel

import app.ads.AdsController
import app.billing.ActivityPaymentProvider
import app.connectivity.ConnectivityChecker
import app.consent.ConsentManager
import app.ui.extensions.SingleLiveEvent

interface AppServices : ActivityPaymentProvider, ConsentManager, ConnectivityChecker, AdsController {
    val readyEvent : SingleLiveEvent<Unit>
    fun start()
}
