package pl.weldevo.gms.payments

import kotlinx.coroutines.flow.FlowCollector

internal class SkuFilterCollector(
    private val downstream: FlowCollector<Boolean>,
    private val skuHolder: SkuRegistry.SkuHolder,
) : FlowCollector<List<CachedPurchase>> {

    /**
     * Emits true for each list that holds at least one purchase whose sku is one of the
     * holder's registry SKUs, and false for an empty list.
     */
    override suspend fun emit(value: List<CachedPurchase>) {
        val hasMatchingSku =
            value.any { cachedPurchase ->
                cachedPurchase.data.sku in SkuRegistry.skusOf(skuHolder.registry)
            }
        downstream.emit(hasMatchingSku)
    }
}
