package support

/**
 * Parses a float from a range of characters of a string without allocating.
 * Malformed or out-of-range input yields [Float.NaN].
 */
class FloatParser {
    /**
     * Shared by every call, so one instance handles one parse at a time.
     */
    private var pos: Int = 0

    /**
     * Parses the float that starts at [offset] and ends before the index [length].
     */
    fun parseFloatRange(str: String?, offset: Int, length: Int): Float {
        pos = offset

        if (offset >= length) {
            return Float.NaN
        }
        str!!

        val negative = str[pos] == '-'
        if (negative || str[pos] == '+') {
            pos++
        }
        val i = pos
        var significantDigits = 0
        var digitCount = 0
        var exponent = 0
        var firstNonZero = 0

        var value = 0L
        var decimalPoint = 0
        var hasDecimalPoint = false
        while (pos < length) {
            var digit = str[pos].code

            if (digit == 0x30) { // zero
                // Leading zeros, before or after the point, only shift the decimal position via
                // firstNonZero.
                if (digitCount == 0) {
                    firstNonZero++
                } else {
                    // Zeros after a nonzero digit wait: "1200" ends with value 12 and 2 pending
                    // zeros as exponent.
                    significantDigits++
                }
            } else if (digit in 0x31..0x39) { // 1..9
                // Held-back zeros are multiplied in before the new digit: "102" gives 1, then 10,
                // then 102.
                val currentExponent = significantDigits

                while (significantDigits > 0) {
                    if (value > INT64_OVERFLOW_LIMIT) {
                        return Float.NaN
                    }
                    value *= 10
                    significantDigits--
                }

                if (value > INT64_OVERFLOW_LIMIT) {
                    return Float.NaN
                }
                digit -= 0x30 // Convert to integer
                value = value * 10 + digit // Shift current value by order and add new digit
                digitCount += currentExponent + 1
                // The limit check can't catch value * 10 + digit passing Long.MAX_VALUE, so the
                // sign flip catches it.
                if (value < 0) {
                    return Float.NaN // Overflow
                }
            } else if (digit == 0x2E) { // decimal point
                if (hasDecimalPoint) {
                    break
                }

                decimalPoint = pos - i
                hasDecimalPoint = true
            } else {
                break
            }
            ++pos
        }

        if (hasDecimalPoint && pos == i + decimalPoint + 1) {
            // If we are here, we parsed a decimal point but got no fraction digits.
            return Float.NaN
        }

        if (digitCount == 0) {
            // We have a string of the sort "0000.00" or ".000".
            digitCount = if (firstNonZero == 0) {
                // We have "." with no digits before or after.
                return Float.NaN
            } else {
                // Only zeros were read.
                1
            }
        }

        // Pending trailing zeros, or the position of the decimal point, give the exponent.
        exponent = significantDigits
        if (hasDecimalPoint) {
            // "12.5" gives value 125, decimalPoint 2, digitCount 3, exponent -1; "0.05" gives
            // firstNonZero 2, exponent -2.
            exponent = decimalPoint - firstNonZero - digitCount
        }

        if (pos < length && (str[pos] == 'E' || str[pos] == 'e')) {
            ++pos
            if (pos == length) {
                return Float.NaN
            } // We had 'e' or 'E' at end of string.

            val negativeExponent = (str[pos] == '-')
            var skipExponent = false
            if ((str[pos] == '-') || (str[pos] == '+')) {
                pos++
            } else if ((str[pos].code < 0x30) || (str[pos].code > 0x39)) { // 0..9
                // Not an exponent: step back and leave the rest unread.
                skipExponent = true
                --pos
            }

            if (!skipExponent) {
                val start = pos
                var localExponent = 0
                while (pos < length) {
                    val digit = str[pos].code - 0x30
                    if (digit < 0 || digit > 9) { // not a digit
                        break
                    }
                    if (localExponent > (Int.MAX_VALUE - digit) / 10) {
                        return Float.NaN
                    }
                    localExponent = 10 * localExponent + digit
                    ++pos
                }

                if (pos == start) { // 'e' was not followed by digit.
                    return Float.NaN
                }

                exponent += if (negativeExponent) -localExponent else localExponent
            }
        }

        // Decimal magnitude: "12.5" has realExponent 2 since it equals 0.125E2.
        val realExponent = exponent + digitCount

        // Outside Float's range the result is NaN, not infinity or zero.
        if (realExponent > 39 || realExponent < -44) {
            return Float.NaN
        }

        // Convert to float
        var result = value.toFloat()
        if (value != 0L) {
            when {
                exponent > 0 -> {
                    // Exponent stays within 0..38 here since realExponent is at most 39 and
                    // digitCount at least 1.
                    result *= POSITIVE_POWERS[exponent]
                }

                exponent < 0 -> {
                    // The table ends at 1E-38, so smaller scales take a 1E-20 step first: -40
                    // becomes 1E-20 times 1E-20.
                    if (exponent < -38) {
                        result *= 1.0E-20f
                        exponent += 20
                    }
                    result *= NEGATIVE_POWERS[-exponent]
                }
            }
        }

        return if (negative) -result else result
    }

    companion object {
        private val POSITIVE_POWERS = floatArrayOf(
            1.0f, 1.0E1f, 1.0E2f, 1.0E3f, 1.0E4f, 1.0E5f, 1.0E6f,
            1.0E7f, 1.0E8f, 1.0E9f, 1.0E10f, 1.0E11f, 1.0E12f, 1.0E13f,
            1.0E14f, 1.0E15f, 1.0E16f, 1.0E17f, 1.0E18f, 1.0E19f, 1.0E20f, 1.0E21f,
            1.0E22f, 1.0E23f, 1.0E24f, 1.0E25f, 1.0E26f,
            1.0E27f, 1.0E28f, 1.0E29f, 1.0E30f, 1.0E31f,
            1.0E32f, 1.0E33f, 1.0E34f, 1.0E35f, 1.0E36f, 1.0E37f, 1.0E38f
        )

        private val NEGATIVE_POWERS = floatArrayOf(
            1.0f, 1.0E-1f, 1.0E-2f, 1.0E-3f, 1.0E-4f, 1.0E-5f, 1.0E-6f,
            1.0E-7f, 1.0E-8f, 1.0E-9f, 1.0E-10f, 1.0E-11f, 1.0E-12f, 1.0E-13f,
            1.0E-14f, 1.0E-15f, 1.0E-16f, 1.0E-17f, 1.0E-18f, 1.0E-19f, 1.0E-20f, 1.0E-21f,
            1.0E-22f, 1.0E-23f, 1.0E-24f, 1.0E-25f, 1.0E-26f,
            1.0E-27f, 1.0E-28f, 1.0E-29f, 1.0E-30f, 1.0E-31f,
            1.0E-32f, 1.0E-33f, 1.0E-34f, 1.0E-35f, 1.0E-36f, 1.0E-37f, 1.0E-38f
        )

        private const val INT64_OVERFLOW_LIMIT = Long.MAX_VALUE / 10
    }
}
