package com.model.ixvaza.model

import java.io.Serializable
import o.Currency2
import support.CacheHitResult
import o.CurrencyConfig

/**
 * Información extraída de un proceso de Login.
 */
internal class MaterialLoginData(
        val currency2: Currency2,
        val currencyConfig: CurrencyConfig,
        val cacheHitResult: CacheHitResult) : Serializable {

    /**
     * Compares all three fields by value and requires the exact same runtime class, so a subclass
     * instance never equals a MaterialLoginData.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other == null || javaClass != other.javaClass -> false
            else -> {
                other as MaterialLoginData
                other.currency2 == currency2 && other.currencyConfig == currencyConfig && other.cacheHitResult == cacheHitResult
            }
        }
    }
}
