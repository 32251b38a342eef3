/*
 * Room type converter that stores a Purchase in one String column by joining its JSON and
 * signature with '|'.
 */
package pl.weldevo.gms.payments

import androidx.room.TypeConverter
import com.android.billingclient.api.Purchase
import org.json.JSONException

class PurchaseSerializer {

    @TypeConverter
    fun serialize(purchase: Purchase): String {
        return purchase.originalJson+ '|' + purchase.signature
    }

    @TypeConverter
    @Throws(JSONException::class)
    fun deserialize(data: String): Purchase {
        // Expects the exact format that serialize produces: JSON first, then the signature.
        val split = data.split('|')
        return Purchase(split[0], split[1])
    }
}
