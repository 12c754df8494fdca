package o

import java.io.Serializable

/**
 * The merchant's tip settings as the login hands them to the sale summary (CurrencyConfig.tipConfig);
 * the summary only checks whether they are there and hands them to the tip row.
 */
class TipConfig : Serializable
