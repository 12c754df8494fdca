package o

import com.ixvaza.cps.model.model.MaterialCurrency
import java.io.Serializable

/**
 * One of the merchant's currencies in the login data: the currency ([info]: ISO code, symbol,
 * decimals) that its amounts are shown in.
 */
data class AmountFormatter(val info: MaterialCurrency) : Serializable
