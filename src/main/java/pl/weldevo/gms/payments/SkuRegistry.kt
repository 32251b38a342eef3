package pl.weldevo.gms.payments

/**
 * Which skus count as no-ads: the app's package name plus ".noads".
 */
internal object SkuRegistry {
    /** Holds the registry (the app's package name) the skus are taken from. */
    class SkuHolder(val registry: String)

    /**
     * For example, registry "a.b" gives {"a.b.noads"}.
     */
    fun skusOf(registry: String): Set<String> = setOf("$registry.noads")
}
