/*
 * A ViewModel factory that also supplies the app configuration and billing provider.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelProvider
import app.billing.ActivityPaymentProvider

interface ServiceLocator : ViewModelProvider.Factory {
    val appConfig : AppConfig
    val billing: ActivityPaymentProvider
}
