/*
 * Parses an unsigned decimal or hexadecimal number from part of a string. It returns the value
 * together with the index just past the last digit read, so a caller can keep scanning from that
 * point. Both parsers stop at the first non-digit and check for overflow after every digit. They
 * return null for an empty range or when no digit is read.
 */
package o

class NumberParseResult internal constructor(val value: Long, val index: Int) {

    internal companion object {

        // Returns null when no digit is found or the number exceeds Int.MAX_VALUE.
        fun parseDecimal(input: String, startIndex: Int, endIndex: Int): NumberParseResult? {
            if (startIndex >= endIndex) {
                return null
            }
            var number = 0L
            var index = startIndex
            while (index < endIndex) {
                val char = input[index]
                val digit = char - '0'
                if (digit < 0 || digit > 9) {
                    break
                }
                number = number * 10 + digit
                // This is checked after each digit, so the Long accumulator never overflows. For
                // example, 2147483648 fails at its tenth digit.
                if (number > 0x7fffffff) {
                    return null
                }
                index++
            }
            if (index == startIndex) {
                return null
            }
            return NumberParseResult(number, index)
        }

        // Parses hex digits from index 1; returns null when none is found or the number exceeds 32 bits.
        fun parseHex(input: String, endIndex: Int): NumberParseResult? {
            // The character at index 0 is never read. For example, "xff" with endIndex 3 yields
            // 255 and index 3.
            val startIndex = 1
            if (startIndex >= endIndex) {
                return null
            }
            var number = 0L
            var index = startIndex
            while (index < endIndex) {
                val char = input[index]
                val digit =
                    when (char) {
                        in '0'..'9' -> char - '0'
                        in 'A'..'F' -> char - 'A' + 10
                        in 'a'..'f' -> char - 'a' + 10
                        else -> break
                    }
                number = (number shl 4) + digit
                // The limit is the unsigned 32-bit maximum, so "xffffffff" still parses, but a
                // ninth hex digit fails.
                if (number > 0xffffffffL) {
                    return null
                }
                index++
            }
            if (index == startIndex) {
                return null
            }
            return NumberParseResult(number, index)
        }
    }
}
