/*
 * Keeps one shared Room database of CachedPurchase rows, storing each Purchase through
 * PurchaseSerializer. Callers get it from getDatabase, which builds it lazily from the application
 * context, then use the two DAO accessors.
 */
package pl.weldevo.gms.payments

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [CachedPurchase::class], version = 1, exportSchema = false)
@TypeConverters(PurchaseSerializer::class)
abstract class LocalBillingDb : RoomDatabase() {
    abstract fun purchaseDao(): PurchaseRepository
    abstract fun cacheDao(): CacheDao

    companion object {
        @Volatile
        private var INSTANCE: LocalBillingDb? = null

        fun getDatabase(context: Context): LocalBillingDb =
            INSTANCE ?: synchronized(this) {
                // Checking again inside the lock stops two threads that both saw null from
                // building separate instances.
                INSTANCE ?: buildDatabase(context.applicationContext).also { INSTANCE = it }
            }

        /**
         * A version change without a migration drops and recreates the tables, discarding cached
         * purchases.
         */
        private fun buildDatabase(context: Context): LocalBillingDb =
            Room.databaseBuilder(
                context,
                LocalBillingDb::class.java,
                "gms_purchase_db",
            )
                .fallbackToDestructiveMigration()
                .build()
    }
}
