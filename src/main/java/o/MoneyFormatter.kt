/*
 * Contract for rendering a money value as text that includes its currency.
 */
package o

import com.model.ixvaza.model.MaterialMoney

import java.io.Serializable

interface MoneyFormatter : Serializable {
    fun convertToStringWithCurrency(money: MaterialMoney): String
}
