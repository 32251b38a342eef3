package pl.weldevo.gms.payments

import com.android.billingclient.api.l
import org.json.JSONException

class PurchaseSerializer {

    fun serialize(purchase: l): String {
        return purchase.a()+ '|' + purchase.d()
    }

    @Throws(JSONException::class)
    fun deserialize(data: String): l {
        // The text is cut at every '|' and only the first two pieces are used.
        val split = data.split('|')
        return l(split[0], split[1])
    }
}
