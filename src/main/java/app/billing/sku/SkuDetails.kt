/*
 * Immutable data holder for one SKU; only sku and isNoAds are non-null.
 */
package app.billing.sku

data class SkuDetails(

    val sku: String,
    val type: String?,
    val isNoAds: Boolean,
    val price: String?,
    val title: String?,
    val description: String?,
    val originalJson: String?
)
