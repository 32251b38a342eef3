/*
 * Extends PaymentProvider with an active flag, a LiveData of ViewState, and a start call.
 */
package app.billing.api

import androidx.lifecycle.LiveData
import app.billing.PaymentProvider

interface ViewModelContract : PaymentProvider {
    fun setActive(active: Boolean)

    fun isActive(): Boolean

    fun getState(): LiveData<ViewState>

    fun start()
}
