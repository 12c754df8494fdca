/*
 * Pairs a code string with the currency code that IsoCurrency resolves for it. of() parses the
 * string as an integer first, so non-numeric input throws NumberFormatException.
 */
package o

import java.io.Serializable

data class CurrencyCodes(
    val code: String,
    internal val currencyCode: String
) : Serializable {

    override fun toString(): String =
        "fold(isValidPerfMetric=$code, createTranslationAppearAnimator=$currencyCode)"

    companion object {

        fun of(code: String): CurrencyCodes {
            val currency = IsoCurrency.getByCode(code.toInt()).currency
            return CurrencyCodes(code, currency.currencyCode)
        }

    }

}
