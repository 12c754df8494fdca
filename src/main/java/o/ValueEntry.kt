package o

import java.io.Serializable

/**
 * One value entry of the merchant configuration (CurrencyConfig.valueEntries).
 */
interface ValueEntry : Serializable
