/*
 * Room DAO that stores billing purchases as CachedPurchase rows and exposes the whole table as a
 * Flow. The Flow emits again whenever rows change, so any insert below reaches observers.
 */
package pl.weldevo.gms.payments

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.Flow

@Dao
interface PurchaseRepository {

    /**
     * REPLACE overwrites any existing row with the same primary key, so storing a purchase again
     * updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun processPurchase(cachedPurchase: CachedPurchase)

    /**
     * Inserts run one at a time, so a failure partway keeps the purchases already written.
     */
    suspend fun processPurchases(purchases: Array<Purchase>) {
        purchases.forEach { purchase ->
            processPurchase(CachedPurchase(purchase))
        }
    }

    @Query("SELECT * FROM CachedPurchase")
    fun observePurchases(): Flow<List<CachedPurchase>>
}
