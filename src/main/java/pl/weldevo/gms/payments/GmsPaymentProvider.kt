/*
 * Keeps a Room cache of the billing client's in-app purchases. The connection callback and the
 * purchases listener both call refreshPurchases, which queries the client on an IO coroutine and
 * hands the list to the DAO. observePurchase reads only that cache, passing it through
 * SkuFilterCollector with the package-derived sku holder, so the answer does not depend on a
 * connected client.
 */
package pl.weldevo.gms.payments

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.billing.ActivityPaymentProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Play Billing provider: purchases the client holds are cached in [LocalBillingDb] on connection and after
 * each billing flow; [observePurchase] tells whether a cached purchase is a no-ads sku.
 */
class GmsPaymentProvider(context: Context) : ActivityPaymentProvider {
    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope and every later refresh
     * with it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val dao = LocalBillingDb.getDatabase(context).purchaseDao()
    private val skuHolder = SkuRegistry.SkuHolder(context.packageName)
    /**
     * The listener ignores the update's arguments and re-queries the full purchase list instead.
     */
    private val client = BillingClient.newBuilder(context)
        .setListener { _, _ -> refreshPurchases() }
        .build()

    init {
        // Only a successful connection refreshes; on failure the cache keeps whatever it already
        // holds.
        client.startConnection { responseCode ->
            if (responseCode == BillingClient.BillingResponse.OK) refreshPurchases()
        }
    }

    private fun refreshPurchases() {
        scope.launch {
            val purchases = client.queryPurchases(BillingClient.SkuType.INAPP).purchasesList
            dao.processPurchases(purchases.toTypedArray())
        }
    }

    override fun makeNoAdsPayment(activity: Activity, sku: String) {
        // The outcome arrives through the builder's listener, which refreshes the cache.
        client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSku(sku).build())
    }

    /**
     * Each collection starts its own DAO stream, so every observer gets the current cached state
     * first.
     */
    override fun observePurchase(): Flow<Boolean> =
        flow { dao.observePurchases().collect(SkuFilterCollector(this, skuHolder)) }

    /**
     * Purchases are not delivered through activity results here, so there is nothing to handle.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit
}
