package com.ixvaza.cps.model.model

import java.io.Serializable
import java.math.BigDecimal

/** An exact amount of money in a currency. */
data class BigDecimalMoney(
    val moneyAmount: BigDecimal,
    val currency: MaterialCurrency
) : Serializable {

    val amount: Double
        get() = moneyAmount.toDouble()

    override fun toString(): String = moneyAmount.toPlainString()
}
