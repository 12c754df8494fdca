package o

import java.io.Serializable

/**
 * A currency of the merchant: its ISO code, symbol, names, exchange rate and how many decimals its
 * amounts take.
 */
data class Currency2 @JvmOverloads constructor(
    @JvmField val isoCode: String = "",
    @JvmField val symbol: String = "",
    @JvmField val nameEs: String = "",
    @JvmField val nameEn: String = "",
    @JvmField val exchangeRate: Double = 1.0,
    @JvmField val decimals: Decimals = Decimals.TWO
) : Serializable {

    enum class Decimals {
        ZERO,
        TWO
    }
}
