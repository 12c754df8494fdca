/*
 * Declares how money is formatted as text, in a plain form and a form with the currency, for both
 * the BigDecimal-backed and the material money types, and requires implementations to be
 * serializable.
 */
package com.ixvaza.cps.model.utils

import com.ixvaza.cps.model.model.BigDecimalMoney
import com.ixvaza.cps.model.model.MaterialMoney
import java.io.Serializable

interface MoneyConverter : Serializable {

    fun convertToString(money: BigDecimalMoney): String
    fun convertToStringWithCurrency(money: BigDecimalMoney): String

    fun convertToString(money: MaterialMoney): String
    fun convertToStringWithCurrency(money: MaterialMoney): String
}
