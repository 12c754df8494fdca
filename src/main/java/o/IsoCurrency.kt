package o

import java.util.Currency

/** An ISO 4217 currency found by its numeric code (032 gives ARS); throws when no currency has it. */
class IsoCurrency private constructor(val currency: Currency) {

    companion object {
        fun getByCode(code: Int): IsoCurrency =
            IsoCurrency(Currency.getAvailableCurrencies().first { it.numericCode == code })
    }
}
