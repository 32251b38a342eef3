/*
 * Builds the app's two view model kinds for a CoreMainActivity, giving each the ads, consent,
 * connectivity and billing services it needs. Those services sit in companion fields created
 * lazily under a lock, so every factory and view model in the process shares one instance of each.
 * The open create methods let subclasses supply other services, while appConfig and billing come
 * from the ServiceLocator contract.
 */
package app.splash

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import app.ads.AdsConfig
import app.ads.AdsController
import app.billing.ActivityPaymentProvider
import app.connectivity.ConnectivityChecker
import app.consent.ConsentManager
import app.network.NetworkChecker
import app.viewmodel.AppConfig
import app.viewmodel.BaseViewModel
import app.viewmodel.ServiceLocator
import pl.weldevo.core.ads.AdsManager
import pl.weldevo.core.gdpr.GdprManager
import pl.weldevo.core.main.CoreMainActivity
import pl.weldevo.core.splash.SplashViewModel

abstract class AppViewModelFactory(private val activity: CoreMainActivity) : ServiceLocator {

    /**
     * Branches are tried in order. isAssignableFrom is true when modelClass is the listed class or
     * one of its supertypes, so a request for plain ViewModel matches both branches and gets the
     * splash model. The result is cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(app.billing.api.BaseViewModel::class.java)     -> this.createSplashViewModel()
            modelClass.isAssignableFrom(BaseViewModel::class.java)            -> this.createBaseViewModel()
            else                                                             -> throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }

    private fun createBaseViewModel(): BaseViewModel =
        AppViewModel(application = activity.application,
            ads = createAds(),
            billing = Companion.createBilling { billing },
            network = createNetwork(),
            gdpr = createGdpr())

    private fun createSplashViewModel(): app.billing.api.BaseViewModel =
        SplashViewModel(application = activity.application,
            network = createNetwork(),
            ads = createAds(),
            gdpr = createGdpr(),
            billing = Companion.createBilling { billing },
            appConfig = appConfig)

    /**
     * Both builders go through these methods, so an override changes the services of both view
     * model kinds.
     */
    open fun createAds(): AdsController = Companion.createAds(activity, appConfig)

    open fun createGdpr(): ConsentManager = Companion.createGdpr(activity.application, appConfig)

    open fun createNetwork(): ConnectivityChecker = Companion.createNetwork(activity.application)

    companion object {
        // Each field is @Volatile and written only inside synchronized(this), which gives
        // double-checked lazy creation. Once a field is set, later calls ignore the activity,
        // application and config passed in.
        @Volatile private var ads: AdsController? = null

        // Only ads can be reset. The next createAds call then builds a new AdsManager with the
        // activity it is given.
        fun clearAds() {
            ads = null
        }

        @Volatile private var billingInstance: ActivityPaymentProvider? = null
        @Volatile private var gdpr: ConsentManager? = null
        @Volatile private var network: ConnectivityChecker? = null

        private fun createAds(activity: ComponentActivity, config: AdsConfig): AdsController =
            ads ?: synchronized(this) { ads ?: AdsManager(activity, config).also { ads = it } }

        private fun createBilling(billingProvider: () -> ActivityPaymentProvider): ActivityPaymentProvider =
            billingInstance ?: synchronized(this) { billingInstance ?: billingProvider().also { billingInstance = it } }

        private fun createGdpr(application: Application, config: AppConfig): ConsentManager =
            gdpr ?: synchronized(this) { gdpr ?: GdprManager(application, config).also { gdpr = it } }

        private fun createNetwork(application: Application): ConnectivityChecker =
            network ?: synchronized(this) { network ?: NetworkChecker(application).also { network = it } }
    }
}
