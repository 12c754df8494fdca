package core

/**
 * A product type that [CurrencyMappings] keys its taxes (o.CurrencyBase) by; debit types read the debit map.
 */
interface ProductType {
    fun isDebit(): Boolean
}
