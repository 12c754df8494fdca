package com.model.ixvaza.model

import java.io.Serializable
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import o.BundleKeys
import o.Currency2

/**
 * Simple dinero
 */
class MaterialMoney(
        @JvmField val amount: Double,
        @JvmField val currency: Currency2
) : Serializable {
    init {
        // Small negatives within THRESHOLD of zero are tolerated as rounding noise rather than
        // rejected.
        if (amount < 0 && !isZero(amount)) throw IllegalArgumentException("No se pueden instanciar montos de dinero negativos")
        // TWO accepts any amount, ZERO accepts only whole amounts.
        if ((currency.decimals != Currency2.Decimals.ZERO || !(amount % 1).equals(0.0)) && currency.decimals != Currency2.Decimals.TWO)
            throw IllegalArgumentException("Invalid Amount. Currency does not support decimal values")
    }

    /**
     * @param other Dinero a ser sumado
     * @return El resultado de la suma entre este objeto y otro de Dinero
     */
    fun add(other: MaterialMoney): MaterialMoney {
        // Currencies are matched by ISO code here, while equals compares the whole currency.
        if (other.currency.isoCode != currency.isoCode) throw IllegalArgumentException("Sumando dinero de distintas monedas")
        // The sum is rounded to two decimals so repeated additions do not drift.
        return MaterialMoney(roundToCents(amount + other.amount), currency)
    }

    /**
     * @param factor Factor por el cual multiplico.
     * @return El resultado del producto entre este objeto y un entero
     */
    fun multiply(factor: Int): MaterialMoney {
        if (factor < 0) throw IllegalArgumentException("intentando multiplicar por un factor negativo")
        return MaterialMoney(amount * factor, currency)
    }

    /**
     * @param other Dinero a ser restado
     * @return El resultado de la resta entre este objeto y otro de Dinero
     */
    fun subtract(other: MaterialMoney): MaterialMoney {
        if (other.currency.isoCode != currency.isoCode) throw IllegalArgumentException("Sumando dinero de distintas monedas")
        val amount = this.amount - other.amount
        // A result that is meaningfully negative is clamped to 0.0 instead of throwing in the
        // constructor.
        return MaterialMoney(if (amount < 0 && !isZero(amount)) 0.0 else amount, currency)
    }

    /**
     * Método para determinar un porcentaje aproximado de un dinero
     * @param percent Tasa evaluada
     * @return Dinero de la tasa evaluada en base a este objeto
     */
    fun percentage(percent: Double): MaterialMoney {
        if (percent < 0.0 || percent > 100.0) throw IllegalArgumentException("El porcentaje $percent es invalido. Min = 0 / Max = 100")
        val share = amount * (percent / 100)
        return MaterialMoney(if (currency.decimals == Currency2.Decimals.ZERO) Math.round(share).toDouble() else share, currency)
    }

    /**
     * Método para determinar el monto al que pertenece la alicuota dentro de un total pagado (de la cual nos proporcionaron la alicuota y el impuesto de la misma)
     * @param percent Tasa evaluada
     * @param tax Impuestos que son un porcentaje del monto principal
     * @return Dinero de la tasa evaluada en base a este objeto
     */
    fun percentageOf(percent: Double, tax: Double): MaterialMoney {
        if (percent < 0.0 || percent > 100.0) throw IllegalArgumentException("El porcentaje $percent es invalido. Min = 0 / Max = 100")
        // Extracts the share of a total that already includes tax; with amount 121, percent 21 and
        // tax 21 this gives 21*121/121 = 21.
        val percentage: Double = (percent * amount) / (100 + tax)
        // ZERO currencies are rounded to a whole number so the constructor accepts them; NaN is
        // rejected first.
        return MaterialMoney((if (currency.decimals == Currency2.Decimals.ZERO) (if (percentage.isNaN()) throw IllegalArgumentException("Cannot round NaN value.") else Math.round(percentage).toDouble()) else percentage), currency)
    }

    val normalized: Double
        get() = if (isZero(amount)) 0.0 else amount

    /**
     * @param other
     * @return 0 si son iguales, 1 si el primer dinero es mayor, -1 en caso contrario
     */
    operator fun compareTo(other: MaterialMoney): Int {
        // Amounts closer than THRESHOLD compare as equal; only a gap of at least THRESHOLD yields
        // -1 or 1.
        return if (other.amount >= amount + BundleKeys.THRESHOLD) -1 else if (amount >= other.amount + BundleKeys.THRESHOLD) 1 else 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as MaterialMoney
        // Equality tolerates differences up to THRESHOLD.
        return if (currency != other.currency) false else Math.abs(amount - other.amount) in -BundleKeys.THRESHOLD..BundleKeys.THRESHOLD
    }

    private fun roundToCents(value: Double): Double {
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = '.'
        val df = DecimalFormat("#.##", symbols)
        df.roundingMode = RoundingMode.HALF_EVEN
        return df.format(value).toDouble()
    }

    operator fun plus(other: MaterialMoney): MaterialMoney = add(other)

    operator fun minus(other: MaterialMoney): MaterialMoney = subtract(other)

    operator fun times(factor: Int): MaterialMoney = multiply(factor)

    companion object {
        @JvmStatic
        fun isZero(aDouble: Double) = aDouble in -BundleKeys.THRESHOLD..BundleKeys.THRESHOLD

        /** An amount that can't be charged: not a number, infinite, zero or negative. */
        @JvmStatic
        fun isInvalidAmount(aDouble: Double) = aDouble.isNaN() || aDouble.isInfinite() || aDouble < BundleKeys.THRESHOLD

        /** An amount that was never given (NaN stands for it). */
        @JvmStatic
        fun isUnset(aDouble: Double) = aDouble.isNaN()
    }
}
