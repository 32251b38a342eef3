/*
 * Starts a no-ads purchase and streams purchase results as Booleans.
 */
package app.billing

import android.app.Activity
import kotlinx.coroutines.flow.Flow

interface PaymentProvider {
    /**
     * By default the SKU is the package name plus ".noads", so package "com.example" gives
     * "com.example.noads".
     */
    fun makeNoAdsPayment(activity: Activity, sku: String = "${activity.packageName}.noads")

    fun observePurchase(): Flow<Boolean>
}
