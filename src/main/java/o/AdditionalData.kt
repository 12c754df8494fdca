package o

import java.io.Serializable

/**
 * The merchant's additional data settings; CurrencyConfig holds one and compares it in equals.
 */
class AdditionalData : Serializable {
    override fun equals(other: Any?) = other is AdditionalData

    override fun hashCode() = 0
}
