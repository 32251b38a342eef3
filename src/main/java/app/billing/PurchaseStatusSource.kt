/*
 * Exposes purchased items and purchase history as LiveData, and the no-ads state as a Boolean
 * Flow.
 */
package app.billing

import androidx.lifecycle.LiveData
import app.billing.sku.SkuDetails
import kotlinx.coroutines.flow.Flow

interface PurchaseStatusSource {
    /*
     * TODO: use boolean instaad of List<SkuDetails>
     */
    val purchases: LiveData<List<SkuDetails>>

    fun observeNoAds(): Flow<Boolean>

    val purchaseHistory: LiveData<List<SkuDetails>>
}
