/*
 * Splash view model that wires the services together on start. One collector maps every consent
 * status to the ads' personalization flag; another turns ads off for premium and on otherwise.
 * Both run in viewModelScope and live until the view model is cleared. Payment members forward to
 * billing by delegation. The state moves from LOADING to DONE on the first premium value and stays
 * there.
 */
package pl.weldevo.core.splash

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ads.AdsController
import app.billing.ActivityPaymentProvider
import app.billing.PaymentProvider
import app.billing.api.BaseViewModel
import app.billing.api.ViewState
import app.connectivity.ConnectivityChecker
import app.consent.ConsentManager
import app.consent.ConsentStatus
import app.viewmodel.AppConfig
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * The splash's view model: start() makes the ads follow the consent status and the premium state,
 * and the state is DONE once the first premium value is known.
 */
class SplashViewModel(
    application: Application,
    private val network: ConnectivityChecker,
    private val ads: AdsController,
    private val gdpr: ConsentManager,
    private val billing: ActivityPaymentProvider,
    appConfig: AppConfig
) : BaseViewModel(application), PaymentProvider by billing {

    private val state = MutableLiveData(ViewState.LOADING)

    /**
     * Start guard, kept only in memory, so a new view model instance starts again.
     */
    private var active = false

    override fun setActive(active: Boolean) {
        this.active = active
    }

    override fun isActive(): Boolean = active

    override fun getState(): LiveData<ViewState> = state

    /**
     * Runs once; the start goes on offline too.
     */
    override fun start() {
        // Set before the collectors launch, so a second start returns here without launching
        // duplicate collectors.
        if (isActive()) return
        setActive(true)
        // Connectivity is only logged; the start neither waits for nor depends on being online.
        Timber.d("online = [${network.isOnline()}]")
        gdpr.observeConsentStatus()
            .onEach {
                // Only the two PERSONALIZED statuses turn personalization on; UNINITIALIZED and
                // every other status turn it off.
                ads.setPersonalizedAds(it == ConsentStatus.PERSONALIZED_NON_UE || it == ConsentStatus.PERSONALIZED_SHOWED)
            }
            .launchIn(viewModelScope)
        billing.observePurchase()
            .onEach { premium ->
                if (premium) ads.disableAds() else ads.enableAds()
                // The check keeps DONE from being set again, which would notify observers on every
                // purchase update.
                if (state.value != ViewState.DONE) state.value = ViewState.DONE
            }
            .launchIn(viewModelScope)
    }
}
