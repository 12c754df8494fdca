/*
 * Serializable, all-nullable holder of a currency, exchange rate and transaction total.
 */
package o

import java.io.Serializable

data class CurrencyConversion(
    var currency: String? = null,
    var exchangeRate: Double? = null,
    var totalTransactionAmount: Double? = null,
) : Serializable
