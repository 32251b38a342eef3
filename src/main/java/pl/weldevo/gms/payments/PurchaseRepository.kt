package pl.weldevo.gms.payments

import com.android.billingclient.api.l
import kotlinx.coroutines.flow.Flow

interface PurchaseRepository {

    suspend fun processPurchase(cachedPurchase: CachedPurchase)

    /**
     * Purchases are processed one at a time in array order, each wrapped in a new CachedPurchase.
     */
    suspend fun processPurchases(purchases: Array<l>) {
        purchases.forEach { purchase ->
            processPurchase(CachedPurchase(purchase))
        }
    }

    fun observePurchases(): Flow<List<CachedPurchase>>
}
