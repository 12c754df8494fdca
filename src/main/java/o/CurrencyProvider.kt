/*
 * Looks up a Currency2 by its currency id for callers.
 */
package o

interface CurrencyProvider {
    fun getCurrencyFor(currencyId: String): Currency2
}
