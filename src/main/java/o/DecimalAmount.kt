/*
 * Pairs a BigDecimal amount with a Currency2 and rejects, at construction, any amount whose scale
 * exceeds what the currency's decimals setting allows. A decimals setting other than ZERO or TWO
 * is rejected too. Equality and hashing go by numeric value rather than scale, so 1.0 and 1.00 in
 * the same currency are equal. toString prints the ISO code and a double.
 */
package o

import java.io.Serializable
import java.math.BigDecimal

class DecimalAmount
    constructor(
    val amount: BigDecimal,
    val currency: Currency2,
): Serializable{

    var isZero: Boolean

    init {

        // ZERO decimals allow only scale 0; TWO allows scale 0 to 2, so 1.5 passes and 1.505
        // throws.
        if (!(currency.decimals == Currency2.Decimals.ZERO && amount.scale() == 0 ||
                    currency.decimals == Currency2.Decimals.TWO && amount.scale() <= 2)
        ) {
            throw IllegalArgumentException(
                "Invalid Amount. Expected " + currency.decimals.name + " decimal values (or less) and was " + amount.scale()
            )
        }
        // Set once here; compareTo ignores scale, so 0.00 counts as zero.
        isZero = (amount.compareTo(BigDecimal.ZERO) == 0)
    }


    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val p: DecimalAmount = other as DecimalAmount

        return currency == p.currency && amount.compareTo(p.amount) == 0
    }

    override fun hashCode(): Int {
        // Scale-insensitive to match equals: 1.0 and 1.00 hash alike.
        val amountHash = if (isZero) 0 else amount.stripTrailingZeros().hashCode()
        return 31 * currency.hashCode() + amountHash
    }

    override fun toString(): String {
        // Values within 0.001 of zero print as 0.0, so -0.0004 shows as 0.0.
        val strValue: Double =
            if (isNearZero(amount.toDouble()))
                0.0
            else
                amount.toDouble()
        return currency.isoCode + " " + strValue
    }

    companion object {
        fun isNearZero(value: Double): Boolean = value >= -0.001 && value <= 0.001
    }
}
