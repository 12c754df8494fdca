package com.ixvaza.cps.model.model

import java.io.Serializable

/** A currency: its ISO [code], its [symbol] and how many decimals its amounts take. */
data class MaterialCurrency(
    val code: String,
    val symbol: String,
    val exponent: Exponent
) : Serializable {

    enum class Exponent {
        ZERO,
        TWO
    }

    /** The ISO 4217 code as the gateway requests read it (isoCode.alphabetic). */
    val isoCode: IsoCode
        get() = IsoCode(code)

    data class IsoCode(val alphabetic: String) : Serializable
}
