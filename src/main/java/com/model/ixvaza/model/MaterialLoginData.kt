/*
 * Bundles the credentials, currency configuration and reader settings obtained at login into one
 * serializable value.
 */
package com.model.ixvaza.model

import java.io.Serializable
import o.CurrencyConfig
import o.ReaderSettings2
import o.ReaderSettings

/**
 * Información extraída de un proceso de Login.
 */
class MaterialLoginData(
        @JvmField val credentials: ReaderSettings2,
        @JvmField val currencyConfig: CurrencyConfig,
        @JvmField val readerSettings: ReaderSettings) : Serializable {

    /**
     * Two instances are equal only when all three fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Comparing javaClass rather than using is rejects subclasses, which keeps equality
            // symmetric.
            other == null || javaClass != other.javaClass -> false
            else -> {
                other as MaterialLoginData
                other.credentials == credentials && other.currencyConfig == currencyConfig && other.readerSettings == readerSettings
            }
        }
    }
}
