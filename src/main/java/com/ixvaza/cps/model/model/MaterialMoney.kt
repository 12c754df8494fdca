/*
 * Holds an amount that is never below minus ModelConstants.THRESHOLD, together with its currency.
 * Its arithmetic and percentage methods each return a new instance, so every result goes through
 * the constructor's range and exponent checks again. Amounts within THRESHOLD of zero count as
 * zero, and equality and ordering use the same tolerance. Error messages are built at run time by
 * companion helpers, which resolve methods through ClassResolver, cache them by integer key and
 * combine their results with the constant tables.
 */
package com.ixvaza.cps.model.model

import com.ixvaza.cps.model.utils.IntRounder
import support.ByteCursor
import support.CharCursor
import support.ClassResolver
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.abs

/**
 * amount is private; callers read it through getAmount, which reports values in the zero band as
 * exactly 0.0.
 */
class MaterialMoney(
    private val amount: Double, val currency: MaterialCurrency
) : Serializable {

    init {
        // Rejects only amounts below -THRESHOLD: a small negative such as -THRESHOLD/2 passes, and
        // so does any positive amount.
        if (!amount.isAmountInRange() && amount < 0) {
            throw IllegalArgumentException(decodeIndexed(127, byteArrayOf(), null, null).intern())
        }

        // Exponent ZERO accepts only whole amounts (10.0 passes, but 10.5 fails because 10.5 % 1.0
        // is 0.5). Exponent TWO accepts any amount, and any other exponent is rejected.
        if (!(currency.exponent == MaterialCurrency.Exponent.ZERO && (amount % 1.0).equals(0.0) || currency.exponent == MaterialCurrency.Exponent.TWO)) {
            throw IllegalArgumentException(decodeIndexed(127, byteArrayOf(), null, null).intern())
        }
    }

    /**
     * Requires equal currency codes, not equal currency objects. A difference below -THRESHOLD,
     * such as 5.0 minus 7.0 giving -2.0, is clamped to 0.0 so the constructor does not reject it.
     * A result inside the zero band is kept as it is.
     */
    fun substract(material: MaterialMoney): MaterialMoney {
        if (material.currency.code == currency.code) {
            var substract = amount - material.amount
            if (!substract.isAmountInRange()) {
                if (substract < 0) {
                    substract = 0.0
                }
            }
            return MaterialMoney(substract, currency)
        } else {
            throw IllegalArgumentException(decodeIndexed(127, byteArrayOf(), null, null).intern())
        }
    }

    /**
     * A negative factor throws, and a factor of 0 gives a zero amount. The constructor rechecks
     * the product, so the exponent rule still applies to the result.
     */
    fun multiplyBy(factor: Int): MaterialMoney {
        if (factor >= 0) {
            val res = amount * factor
            return MaterialMoney(res, currency)
        } else {
            throw IllegalArgumentException(decodeChained(2015035925, 117, -65, 44316384, -119).intern())
        }
    }

    /**
     * True for any amount within plus or minus THRESHOLD, not only for exact 0.0.
     */
    fun isZero(): Boolean {
        return amount.isAmountInRange()
    }

    /**
     * Gives this amount as a percent of totalAmount: 25.0 of 200.0 gives 12.5. Currencies are not
     * compared, and a zero total gives Infinity or NaN under Double division rather than an
     * exception.
     */
    fun getPercentageFromAmount(totalAmount: MaterialMoney): Double {
        return (amount * 100.0) / totalAmount.amount
    }

    /**
     * Accepts percentages from 0 to 100 inclusive. With amount 121.0, appliedPercentage 50 and
     * vatAmount 21, the quotient is 50 * 121.0 / 121.0 = 50.0, which is then passed through
     * IntRounder before construction.
     */
    fun getMoneyPercentageIncluded(appliedPercentage: Double, vatAmount : Double): MaterialMoney {
        if (!(appliedPercentage < 0) && !(appliedPercentage > 100)) {
            val division = (appliedPercentage * amount) / (vatAmount + 100.0)
            return MaterialMoney(IntRounder().round(division), currency)
        } else {
            throw IllegalArgumentException(
                decodeChained(2015035889, -109, -96, 44316339, -127).intern() + appliedPercentage +
                    decodeChained(2015035852, 90, -77, 44316352, -86).intern()
            )
        }
    }

    /**
     * Uses the same 0 to 100 check and message as the method above but applies no rounding: 15
     * percent of 200.0 is 30.0.
     */
    fun getMoneyPercentage(appliedPercentage: Double): MaterialMoney {
        if (!(appliedPercentage < 0) && !(appliedPercentage > 100)) {
            val`val` = (amount * (appliedPercentage / 100))
            return MaterialMoney(`val`, currency)
        } else {
            throw IllegalArgumentException(
                decodeChained(2015035889, -109, -96, 44316339, -127).intern() + appliedPercentage +
                    decodeChained(2015035852, 90, -77, 44316352, -86).intern()
            )
        }
    }

    /**
     * Removes a percentage that was added on top: 121.0 with 21 gives 100.0. The percentage is not
     * range-checked, and -100 makes the divisor zero.
     */
    fun getBaseAmountWithoutAppliedPercentage(appliedPercentage: Double): MaterialMoney {
        return MaterialMoney((amount * 100 / (appliedPercentage + 100)), currency)
    }

    fun getAmount(): Double {
        return if (isZero()) 0.0 else amount
    }

    /**
     * Equal only for an object of exactly this class with an equal currency object and an amount
     * differing by at most THRESHOLD. A subclass instance is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other != null) {
            if (MaterialMoney::class.java == other.javaClass) {
                val material = other as MaterialMoney
                if (currency == material.currency) {
                    val diference = amount - material.amount
                    return abs(diference).isAmountInRange()
                }
            }
        }
        return false
    }

    /**
     * Negative and zero divisors throw with different messages. The zero check sits inside the
     * non-negative branch.
     */
    fun divideBy(divider: Int): MaterialMoney {
        if (divider >= 0) {
            if (divider == 0) {
                throw IllegalArgumentException(decodeIndexed(127, byteArrayOf(), null, null).intern())
            }
            val res = amount / divider
            return MaterialMoney(res, currency)
        } else {
            throw IllegalArgumentException(decodeChained(2015035925, 36, -69, 44316299, 29).intern())
        }
    }

    /**
     * Amounts closer than THRESHOLD compare as 0, so 1.0 and 1.0 plus half the threshold are
     * equal. Currencies are not checked.
     */
    operator fun compareTo(other: MaterialMoney): Int {
        return if (other.isGreaterThan(this)) -1 else if (this.isGreaterThan(other)) 1 else 0
    }

    /**
     * Requires matching currency codes. Unlike substract, the sum is not clamped.
     */
    fun addTo(material: MaterialMoney): MaterialMoney {
        if (material.currency.code == currency.code) {
            val addition = amount + material.amount
            return MaterialMoney(addition, currency)
        } else {
            throw IllegalArgumentException(decodeIndexed(127, byteArrayOf(), null, null).intern())
        }
    }

    /**
     * Needs a gap of at least THRESHOLD. When the gap is smaller, neither side counts as greater.
     */
    private fun isGreaterThan(material: MaterialMoney): Boolean {
        return amount >= material.amount + ModelConstants.THRESHOLD
    }

    /**
     * This closed band serves as the zero test, the constructor's lower bound and the equality
     * tolerance.
     */
    private fun Double.isAmountInRange(): Boolean {
        return this >= -ModelConstants.THRESHOLD && this <= ModelConstants.THRESHOLD
    }

    companion object {
        /**
         * Masked with a different constant at each reflective lookup to form the arguments passed
         * to decodeName.
         */
        private const val NAME_SEED = 103
        /**
         * Every table entry and key read in decodeChained is XORed with this mask and truncated
         * before use.
         */
        private const val KEY_MASK = 0x38ded71b10092fc0L
        private val NAME_TABLE: ByteArray = byteArrayOf()
        private val charTable: CharArray? = charArrayOf()
        private val decodeFromChars = true
        private val charKey = -5208614
        /**
         * Because this is true, decodeIndexed always returns from its byte-array branch.
         */
        private val decodeFromBytes = true
        private val offsetKey = -313334091
        private val countKey = 269037486
        private val byteTable: ByteArray? = byteArrayOf()
        private val seedKey = -1746021996
        private val shortTable: ShortArray? = null

        // Rethrows the cause of a failed reflective call, or the failure itself.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Reflective invoke wraps the helper's exception, so rethrowing the cause lets
                // callers see the helper's own exception type.
                throw e.cause ?: e
            }

        // Looks up a reflected helper once and keeps it in the shared cache.
        private fun cachedMethod(key: Int, lookup: () -> Method): Method {
            var method = ClassResolver.methodCache.get(key)
            // On a miss, lookup runs and its result is stored under key, so later calls skip
            // reflection. Each helper therefore needs its own key.
            if (method == null) {
                method = lookup()
                ClassResolver.methodCache.put(key, method)
            }
            return method as Method
        }

        // Builds a message from the character table, indexed by the given source array.
        private fun decodeIndexed(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?): String {
            val cursor = CharCursor()
            var table = charTable
            // If the table exists, each entry is first mapped through a reflected Int-to-Char
            // helper, and all lookups below use the mapped copy.
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                for (i in 0 until length) {
                    decoded[i] = unwrapped {
                        cachedMethod(398342046) {
                            (ClassResolver.resolve(10, 74, 31282.toChar()) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType)
                        }.invoke(null, table!![i].code) as Char
                    }
                }
                table = decoded
            }
            // The key subtracted from every character code comes from another reflected helper
            // applied to charKey.
            val key = unwrapped {
                cachedMethod(-648424628) {
                    val seed = NAME_SEED and 0x1d
                    (ClassResolver.resolve(4, 1435, 0.toChar()) as Class<*>)
                        .getMethod(decodeName(seed, seed - 5, seed - 5), Int::class.javaPrimitiveType)
                }.invoke(null, charKey) as Int
            }
            if (decodeFromBytes) {
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Reads the source from its last element to its first, so output position i
                    // uses bytes[length-1-i]. That element plus offset indexes the table, and key
                    // is subtracted from the found code. With three bytes, the first output
                    // character comes from bytes[2].
                    decoded[cursor.index] = (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                    advance(cursor)
                }
                return String(decoded)
            }
            if (decodeFromChars) {
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Same reversed walk, but the table index is the element's code minus offset.
                    decoded[cursor.index] = (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                    advance(cursor)
                }
                return String(decoded)
            }
            cursor.length = ints!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] = (table!![ints[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
                // This branch steps the cursor directly instead of through advance.
                cursor.index = cursor.index + 1
            }
            return String(decoded)
        }

        // Moves the cursor to the next position through the reflected helper.
        private fun advance(cursor: CharCursor) {
            unwrapped {
                cachedMethod(-1829869348) {
                    val seed = NAME_SEED and 0x1f
                    (ClassResolver.resolve(4, 1489, 0.toChar()) as Class<*>)
                        .getMethod(decodeName(seed, 0, 0), Any::class.java, Any::class.java)
                }.invoke(null, cursor, cursor)
            }
        }

        /**
         * decodeChained uses this two-Int helper both for its character count and for a table
         * index.
         */
        private fun lookupIndex(value: Int, key: Int): Int =
            unwrapped {
                cachedMethod(-1932739849) {
                    val seed = NAME_SEED and 0xa
                    (ClassResolver.resolve(4, 1636, 30707.toChar()) as Class<*>)
                        .getMethod(decodeName(seed, seed - 2, seed - 2), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                }.invoke(null, value, key) as Int
            }

        // Builds a message where each character is chained to the previous one.
        private fun decodeChained(seed: Int, mask: Byte, lengthSeed: Int, start: Int, salt: Short): String {
            val cursor = ByteCursor()
            val builder = StringBuilder()
            var count = lookupIndex(lengthSeed, countKey)
            // A looked-up count of -1 means the real count is stored in the tables. shifted then
            // becomes 1, which also moves the start position by one.
            val shifted = if (count == -1) 1 else 0
            if (shifted != 0) {
                var table = byteTable
                if (table != null) {
                    val length = table.size
                    val decoded = ByteArray(length)
                    for (i in 0 until length) {
                        val raw = table[i]
                        decoded[i] = unwrapped {
                            cachedMethod(-553899606) {
                                (ClassResolver.resolve(20, 1303, 50760.toChar()) as Class<*>)
                                    .getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                            }.invoke(null, raw.toInt()) as Byte
                        }
                    }
                    table = decoded
                }
                // The count is the byteTable entry at the looked-up index, XORed with KEY_MASK,
                // truncated to a byte and offset by the masked countKey. Without a byte table,
                // shortTable is read instead.
                count = if (table != null) {
                    val source = byteTable
                    val index = lookupIndex(start, offsetKey)
                    ((source!![index].toLong() xor KEY_MASK).toInt().toByte() +
                        (countKey.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![start + (offsetKey.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK).toInt().toShort() +
                        (countKey.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                }
            }
            // With a count of zero or less, nothing is appended.
            if (count > 0) {
                // Reading starts at the last of count entries and moves backward, because position
                // is decremented after each read.
                cursor.position = start + count - 2 + (offsetKey.toLong() xor KEY_MASK).toInt() + shifted
                // The first character comes from a reflected helper given the cursor, seed,
                // seedKey and builder; cursor.current is appended after that call.
                val first = unwrapped {
                    cachedMethod(1461278001) {
                        val nameSeed = NAME_SEED and 1
                        (ClassResolver.resolve(4, 989, 0.toChar()) as Class<*>)
                            .getMethod(
                                decodeName(nameSeed, nameSeed - 1, nameSeed - 1),
                                Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                            )
                    }.invoke(null, cursor, seed, seedKey, builder)
                }
                (first as StringBuilder).append(cursor.current)
                cursor.previous = cursor.current
                var table = byteTable
                if (table != null) {
                    val length = table.size
                    val decoded = ByteArray(length)
                    for (i in 0 until length) {
                        decoded[i] = (table[i].toLong() xor KEY_MASK).toInt().toByte()
                    }
                    table = decoded
                }
                val fromBytes = table != null
                cursor.count = 1
                while (cursor.count < count) {
                    if (fromBytes) {
                        val value = (byteTable!![cursor.position--].toLong() xor KEY_MASK).toInt().toByte()
                        // Each further character is the previous code plus a delta: the entry
                        // XORed with KEY_MASK, plus salt, truncated to the table's width, then
                        // XORed with mask. With a previous code of 100 and a delta of 5, the next
                        // code is 105.
                        cursor.current = (cursor.previous.code + ((value + salt).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![cursor.position--].toLong() xor KEY_MASK).toInt().toShort()
                        cursor.current = (cursor.previous.code + ((value + salt).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(cursor.current)
                    cursor.previous = cursor.current
                    cursor.count++
                }
            }
            return builder.toString()
        }

        // Builds the name of a reflected helper from the name table.
        private fun decodeName(first: Int, second: Int, third: Int): String {
            val table: ByteArray? = NAME_TABLE
            // index is incremented before each read, so with second set to 0 the first table byte
            // read would be NAME_TABLE[4].
            var index = 3 - second * 3
            var value = 106 - first
            // Length is 1 - third*4. Every call here passes 0 for third after masking (103 and
            // 0x1d is 5, giving (5, 0, 0)), so the loop returns after one byte without reading the
            // table.
            val length = 1 - third * 4
            val out = ByteArray(length)
            var position = 0
            if (table == null) {
                value = -value + length
            }
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == length) {
                    // Masking with 0xff turns each byte into a character code from 0 to 255.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                index++
                value = -table!![index] + value
                position = next
            }
        }
    }
}
