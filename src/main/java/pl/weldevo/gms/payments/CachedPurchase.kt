package pl.weldevo.gms.payments

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.android.billingclient.api.Purchase

/**
 * Wraps a [Purchase] together with a retry counter.
 * Equal to another wrapper of the same purchase or to the wrapped purchase itself.
 */
@Entity
class CachedPurchase(@PrimaryKey val data: Purchase) {
    var retries: Int = 0

    /**
     * Comparing with a bare Purchase lets a list of wrappers be searched with a plain Purchase;
     * the retry count is ignored.
     */
    override fun equals(other: Any?): Boolean =
        when (other) {
            is CachedPurchase -> data == other.data
            is Purchase -> data == other
            else -> false
        }

    /**
     * Hashes only the wrapped purchase so it agrees with equals.
     */
    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "CachedPurchase(data=$data)"
}
