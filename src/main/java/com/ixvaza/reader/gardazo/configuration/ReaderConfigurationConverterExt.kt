/*
 * Converts a map of reader configuration values into tag strings and formats the contactless CVM
 * limit. String entries are checked by exact length and by a whole-value pattern match, money
 * entries are turned into integer amount strings, and any mismatch throws
 * InvalidReaderConfigurationException. Patterns, prefixes, format strings and message texts are
 * rebuilt at run time by decodeBlocks and decodeChars. Both of these reach helper methods through
 * ReflectionCache, which loads the class and rebuilds the method name with decodeMethodName on
 * first use and keeps the Method under an int id afterwards. All functions share the four
 * module-level counters, which every update keeps in 0..127 through % 128.
 */
package com.ixvaza.reader.gardazo.configuration

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.model.model.BigDecimalMoney
import com.ixvaza.cps.model.model.MaterialCurrency
import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.model.exceptions.InvalidReaderConfigurationException

import java.lang.reflect.Method
import java.math.BigDecimal
import java.util.Locale

import support.CipherState
import common.ConfigurationEntry
import support.DecodeState
import support.ReflectionCache

// Bytes from which the names of reflectively called methods are rebuilt.
private val methodNameBytes = byteArrayOf()
private const val methodNameSeed = 107

// Branch counters; the parity of each new value selects the path taken.
private var decodeCounterEven = 0
private var decodeCounterOdd = 1
/**
 * flowCounterEven and flowCounterOdd are updated only by the public extension functions and their
 * helpers. decodeCounterEven and decodeCounterOdd are updated only inside decodeBlocks and
 * decodeChars.
 */
private var flowCounterEven = 0
private var flowCounterOdd = 1

// Key words used by decodeBlocks.
private val blockKey = intArrayOf()

// Seed from which decodeChars derives the width of its character table.
private val tableSeed = '\u50be'

// Character table used by decodeChars.
private val charTable = charArrayOf()

// Decodes a string stored as pairs of int words, running 16 rounds per block.
private fun decodeBlocks(length: Int, data: IntArray, out: Array<Any?>) {
    // state carries the index and the two 32-bit halves from step to step. It is also the object
    // handed to the reflectively invoked helpers, so those helpers can read and change it.
    val state = CipherState()
    val block = CharArray(4)
    // Each pair of ints yields four chars, so the buffer holds twice as many chars as data has
    // ints. The length argument later trims the padding.
    val chars = CharArray(data.size * 2)
    var keyWords = blockKey
    decodeCounterOdd = (decodeCounterEven + 93) % 128
    val keyCount = keyWords.size
    // Every key word is replaced by the Int returned from a static helper taking one int. That
    // helper is resolved once and cached under id -1936319349.
    val convertedKey = IntArray(keyCount)
    var keyIndex = 0
    while (keyIndex < keyCount) {
        val branch = decodeCounterEven + 55
        decodeCounterOdd = branch % 128
        // The parity of decodeCounterEven + 55 selects one of two copies of the lookup. Both
        // copies cache under the same id and call the helper the same way on keyWords[keyIndex].
        if (branch % 2 == 0) {
            val word = keyWords[keyIndex]
            convertedKey[keyIndex] = try {
                // On a cache hit the class load and the name rebuild are skipped. Only the first
                // call pays for getMethod.
                var method = ReflectionCache.methods[-1936319349]
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val owner = ReflectionCache.loadClass(
                        4 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        1612 - (android.os.Process.myPid() shr 22),
                        ((ViewConfiguration.getJumpTapTimeout() shr 16) + 65419).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    // With lengthSeed 0, decodeMethodName builds a one-character name whose code
                    // is start + 103. Here start is 12, from -1 and 0xc, and the byte table is not
                    // read.
                    decodeMethodName(zero.toShort(), minusOne.toShort(), (minusOne.toInt() and 0xc).toByte(), name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods[-1936319349] = method
                }
                (method as Method).invoke(null, word) as Int
            } catch (e: Throwable) {
                // Rethrows the cause when there is one, so an exception thrown inside the invoked
                // helper surfaces instead of the reflective wrapper. A Throwable without a cause
                // is rethrown as is.
                throw e.cause ?: e
            }
            continue
        }
        val word = keyWords[keyIndex]
        convertedKey[keyIndex] = try {
            var method = ReflectionCache.methods[-1936319349]
            if (method == null) {
                val owner = ReflectionCache.loadClass(
                    KeyEvent.keyCodeFromString("") + 4,
                    1612 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    (View.getDefaultSize(0, 0) + 65419).toChar()
                ) as Class<*>
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeMethodName(zero.toShort(), minusOne.toShort(), (minusOne.toInt() and 0xc).toByte(), name)
                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methods[-1936319349] = method
            }
            (method as Method).invoke(null, word) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        keyIndex++
    }
    keyWords = convertedKey
    val keyLength = keyWords.size
    val roundKeys = IntArray(keyLength)
    // The same conversion is applied again to the raw blockKey, giving a second converted array.
    // roundKeys receives a copy of it, keyLength words long.
    var sourceKey = blockKey
    val convertedSource = IntArray(sourceKey.size)
    for (index in sourceKey.indices) {
        val word = sourceKey[index]
        convertedSource[index] = try {
            var method = ReflectionCache.methods[-1936319349]
            if (method == null) {
                val uptimeMillis = SystemClock.uptimeMillis()
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val scrollFriction1 = ViewConfiguration.getScrollFriction()
                val owner = ReflectionCache.loadClass(
                    5 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                    1613 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                    ((if (scrollFriction1 > 0.0f) 1 else if (scrollFriction1 == 0.0f) 0 else -1) + 65418).toChar()
                ) as Class<*>
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeMethodName(zero.toShort(), minusOne.toShort(), (minusOne.toInt() and 0xc).toByte(), name)
                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methods[-1936319349] = method
            }
            (method as Method).invoke(null, word) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    sourceKey = convertedSource
    System.arraycopy(sourceKey, 0, roundKeys, 0, keyLength)
    // The loop below reads data[state.index + 1], so data needs an even size. The body never
    // advances state.index itself; only the reflective helpers that receive state can move it and
    // end the loop.
    state.index = 0
    decodeCounterOdd = (decodeCounterEven + 87) % 128
    while (state.index < data.size) {
        // The chars split each word into its high and low 16 bits. Rejoining them with shl 16 and
        // + gives back the original words, so left and right equal data[index] and data[index +
        // 1].
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        CipherState.permuteKey(roundKeys)
        var round = 0
        // Each of the 16 rounds XORs left with roundKeys[round] and feeds it through
        // roundFunction. The reflective helper then turns that value and state into the next right
        // half, and the old right becomes left.
        while (round < 16) {
            state.left = state.left xor roundKeys[round]
            val mixed = CipherState.roundFunction(state.left)
            // This helper is cached under id 1613117724 and takes (Any, Int, Any, Any). It
            // receives state three times and the mixed value as its Int.
            val next = try {
                var method = ReflectionCache.methods[1613117724]
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        4 - KeyEvent.normalizeMetaState(0),
                        TextUtils.getOffsetBefore("", 0) + 1612,
                        (65419 - TextUtils.indexOf("", "")).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(zero.toShort(), minusOne.toShort(), (minusOne.toInt() and 0xb).toByte(), name)
                    method = owner.getMethod(
                        name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                        Any::class.java, Any::class.java
                    )
                    ReflectionCache.methods[1613117724] = method
                }
                (method as Method).invoke(null, state, mixed, state, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            state.left = state.right
            state.right = next
            round++
            decodeCounterEven = (decodeCounterOdd + 105) % 128
        }
        // Swapping back undoes the last round's exchange. Key words 16 and 17 are then XORed in,
        // so roundKeys must hold at least 18 words or this throws ArrayIndexOutOfBoundsException.
        val left = state.left
        state.left = state.right
        state.right = left
        state.right = state.right xor roundKeys[16]
        state.left = state.left xor roundKeys[17]
        // ushr fills the high half with zeros rather than sign bits. The char conversion keeps
        // only the low 16 bits of each value.
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        CipherState.permuteKey(roundKeys)
        // The block at state.index fills chars[2 * index] through chars[2 * index + 3]. For
        // example, index 2 writes positions 4 to 7.
        chars[state.index * 2] = block[0]
        chars[state.index * 2 + 1] = block[1]
        chars[state.index * 2 + 2] = block[2]
        chars[state.index * 2 + 3] = block[3]
        try {
            var method = ReflectionCache.methods[-1698675553]
            if (method == null) {
                val owner = ReflectionCache.loadClass(
                    KeyEvent.getDeadChar(0, 0) + 30,
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 905,
                    TextUtils.getOffsetAfter("", 0).toChar()
                ) as Class<*>
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeMethodName(zero.toShort(), minusOne.toShort(), (minusOne.toInt() and 0xe).toByte(), name)
                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                ReflectionCache.methods[-1698675553] = method
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length chars form the string. A length above data.size * 2 would throw.
    out[0] = String(chars, 0, length)
}

// Decodes a string stored as character pairs looked up in a square character table.
private fun decodeChars(length: Int, data: CharArray, shift: Byte, out: Array<Any?>) {
    // DecodeState holds the pair position, the two input chars and their table rows and columns.
    val state = DecodeState()
    var table = charTable
    val convertedTable = CharArray(table.size)
    // Each table char is passed through the helper cached under id -575367556, which takes an int
    // and returns a Char. The converted table then replaces charTable locally.
    for (index in table.indices) {
        val entry = table[index]
        convertedTable[index] = try {
            var method = ReflectionCache.methods[-575367556]
            if (method == null) {
                val classSeed = 18 - Gravity.getAbsoluteGravity(0, 0)
                val methodSeed = 1285 - View.MeasureSpec.getSize(0)
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val owner = ReflectionCache.loadClass(
                    classSeed, methodSeed,
                    (7695 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar()
                ) as Class<*>
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeMethodName(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte(), name)
                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methods[-575367556] = method
            }
            (method as Method).invoke(null, entry.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    table = convertedTable
    val seed = tableSeed
    // The same helper turns tableSeed into width. The table is indexed as row * width + column, so
    // it is read as a square of width columns.
    val width = try {
        var method = ReflectionCache.methods[-575367556]
        if (method == null) {
            val owner = ReflectionCache.loadClass(
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 18,
                1333 - AndroidCharacter.getMirror('0').code,
                (android.os.Process.getGidForName("") + 7696).toChar()
            ) as Class<*>
            val zero: Byte = 0
            val minusOne = (zero - 1).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeMethodName(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte(), name)
            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
            ReflectionCache.methods[-575367556] = method
        }
        (method as Method).invoke(null, seed.code) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    val result = CharArray(length)
    val evenLength: Int
    // An odd length leaves one trailing char, which is decoded alone by subtracting shift. For
    // length 5, evenLength is 4 and result[4] = data[4] - shift; pairs then cover positions 0 to
    // 3.
    if (length % 2 != 0) {
        evenLength = length - 1
        result[evenLength] = (data[evenLength].code - shift).toChar()
        decodeCounterEven = (decodeCounterOdd + 103) % 128
    } else {
        evenLength = length
    }
    // With length 0 or 1 no pair is processed, and only the final XOR pass runs.
    if (evenLength > 1) {
        state.position = 0
        while (state.position < evenLength) {
            val branch = decodeCounterEven + 35
            decodeCounterOdd = branch % 128
            if (branch % 2 == 0) {
                state.first = data[state.position]
                state.second = data[state.position]
            } else {
                state.first = data[state.position]
                state.second = data[state.position + 1]
            }
            // A pair of equal chars skips the table. Both chars only have shift subtracted: with
            // shift 5, two chars of code 102 each become 97.
            if (state.first == state.second) {
                result[state.position] = (state.first.code - shift).toChar()
                result[state.position + 1] = (state.second.code - shift).toChar()
            } else {
                // The helper cached under id 33825412 receives state and width. It is the only
                // code here that can set the rows and columns read below, and its result is
                // compared with secondColumn.
                val located = try {
                    var method = ReflectionCache.methods[33825412]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            4 - (ViewConfiguration.getTapTimeout() shr 16),
                            Color.blue(0) + 1612,
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 65419).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(zero.toShort(), minusOne.toShort(), (minusOne.toInt() and 6).toByte(), name)
                        method = owner.getMethod(
                            name[0] as String, Any::class.java, Any::class.java,
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                            Int::class.javaPrimitiveType, Any::class.java
                        )
                        ReflectionCache.methods[33825412] = method
                    }
                    (method as Method).invoke(
                        null, state, state, width.code, state, state, width.code,
                        state, state, width.code, state, state, width.code, state
                    ) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Three cases pick the output. If the located value equals secondColumn, a second
                // helper supplies the first table index. If both chars share a row, each moves one
                // column left. Otherwise each char takes its own row with the other's column.
                if (located == state.secondColumn) {
                    val firstIndex = try {
                        var method = ReflectionCache.methods[1801869758]
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = (ReflectionCache.loadClass(
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 17,
                                37 - android.os.Process.getGidForName(""),
                                (12036 - Color.red(0)).toChar()
                            ) as Class<*>).getMethod(
                                "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java
                            )
                            ReflectionCache.methods[1801869758] = method
                        }
                        (method as Method).invoke(
                            null, state, state, width.code, width.code, state, state,
                            width.code, width.code, state, width.code, state
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The second char keeps its own row and column, so its index is read straight
                    // from state.
                    val secondIndex = state.secondRow * width.code + state.secondColumn
                    result[state.position] = table[firstIndex]
                    result[state.position + 1] = table[secondIndex]
                    decodeCounterEven = (decodeCounterOdd + 87) % 128
                } else if (state.firstRow == state.secondRow) {
                    decodeCounterEven = (decodeCounterOdd + 67) % 128
                    // Adding width - 1 before % wraps leftwards without going negative. With width
                    // 5, column 0 becomes (0 + 4) % 5 = 4, the last column.
                    state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                    state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                    val firstIndex = state.firstRow * width.code + state.firstColumn
                    val secondIndex = state.secondRow * width.code + state.secondColumn
                    result[state.position] = table[firstIndex]
                    result[state.position + 1] = table[secondIndex]
                } else {
                    // With width 5, firstRow 1, secondRow 3, firstColumn 0 and secondColumn 2, the
                    // indices are 1 * 5 + 2 = 7 and 3 * 5 + 0 = 15.
                    val firstIndex = state.firstRow * width.code + state.secondColumn
                    val secondIndex = state.secondRow * width.code + state.firstColumn
                    result[state.position] = table[firstIndex]
                    result[state.position + 1] = table[secondIndex]
                }
            }
            state.position += 2
        }
    }
    // Every output char is XORed with the same constant, including the odd tail and equal pairs.
    // This is the last step before the string is built.
    for (index in 0 until length) {
        result[index] = (result[index].code xor 0x359a).toChar()
    }
    out[0] = String(result)
}

/**
 * Returns the entry unchanged when its entire value matches the decoded pattern; Regex.matches
 * needs a full match, not a substring. Otherwise it throws InvalidReaderConfigurationException
 * whose message is the entry's type, a decoded text and the rejected value.
 */
private fun ConfigurationEntry<String>.requireValidFormat(): ConfigurationEntry<String> {
    val sequence: CharSequence = value
    val patternOut = arrayOfNulls<Any>(1)
    // The pattern is decoded and compiled again on every call; nothing is cached between calls.
    decodeBlocks(14 - View.combineMeasuredStates(0, 0), intArrayOf(), patternOut)
    val pattern = (patternOut[0] as String).intern()
    val regex = Regex(pattern)
    if (regex.matches(sequence)) {
        val counter = flowCounterEven
        flowCounterOdd = (counter + 71) % 128
        val branch = counter + 15
        flowCounterOdd = branch % 128
        if (branch % 2 == 0) {
            val quotient = 81 / 0
        }
        return this
    }
    // The type for the message comes from ConfigurationEntry.dispatch applied to this entry. A
    // result that is not a ReaderConfiguration.Type fails with ClassCastException before the
    // configuration exception is built.
    val type = ConfigurationEntry.dispatch(
        arrayOf<Any?>(this), 673745232, -673745232, System.identityHashCode(this)
    ) as ReaderConfiguration.Type
    val current: Any? = value
    val builder = StringBuilder().append(type)
    val messageOut = arrayOfNulls<Any>(1)
    decodeChars(TextUtils.lastIndexOf("", '0') + 56, charArrayOf(), (18 - View.resolveSize(0, 0)).toByte(), messageOut)
    val message = builder.append((messageOut[0] as String).intern()).append(current).toString()
    throw InvalidReaderConfigurationException(message)
}

/**
 * Reads ContactlessCvmLimit, which must be a BigDecimalMoney, and returns its amount raised by one
 * minor unit through formatIncrementedAmount. A missing key, a null value or a value of another
 * type ends in InvalidReaderConfigurationException with a decoded message.
 */
fun Map<ReaderConfiguration.Type, *>.getContactlessCvmLimitWithExponentPlusOne(): String {
    val counter = flowCounterOdd + 9
    flowCounterEven = counter % 128
    var money: BigDecimalMoney? = null
    if (counter % 2 != 0) {
        val isMoney = this[ReaderConfiguration.Type.ContactlessCvmLimit] is BigDecimalMoney
        throw NullPointerException()
    }
    val limit = this[ReaderConfiguration.Type.ContactlessCvmLimit]
    // The is check also smart-casts; null or any other type leaves money null and leads to the
    // exception at the end.
    if (limit is BigDecimalMoney) {
        flowCounterEven = (flowCounterOdd + 45) % 128
        money = limit
    }
    if (money != null) {
        val branch = flowCounterEven + 91
        flowCounterOdd = branch % 128
        if (branch % 2 == 0) {
            val formatted = formatIncrementedAmount(money)
            val quotient = 57 / 0
            return formatted
        }
        return formatIncrementedAmount(money)
    }
    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
    val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 84
    val messageOut = arrayOfNulls<Any>(1)
    decodeChars(length, charArrayOf(), (116 - TextUtils.getOffsetAfter("", 0)).toByte(), messageOut)
    throw InvalidReaderConfigurationException((messageOut[0] as String).intern())
}

/**
 * Formats ContactlessCvmLimit without an increment. Exponent ordinal 0 uses the amount as is,
 * ordinal 1 first sets scale 2, and any other ordinal throws NoWhenBranchMatchedException.
 */
fun Map<ReaderConfiguration.Type, *>.getContactlessCvmLimit(): String {
    val limit = this[ReaderConfiguration.Type.ContactlessCvmLimit]
    var money: BigDecimalMoney? = null
    if (limit is BigDecimalMoney) {
        val branch = flowCounterEven + 73
        flowCounterOdd = branch % 128
        if (branch % 2 == 0) {
            throw NullPointerException()
        }
        money = limit
    }
    if (money != null) {
        val exponent = money.currency.exponent
        val ordinal = exponent.ordinal
        val moneyAmount: BigDecimal
        if (ordinal == 0) {
            moneyAmount = money.moneyAmount
        } else {
            flowCounterEven = (flowCounterOdd + 13) % 128
            if (ordinal != 1) {
                throw NoWhenBranchMatchedException()
            }
            // setScale(2) without a rounding mode pads, so 12.5 becomes 12.50. An amount needing
            // rounding, such as 1.234, throws ArithmeticException.
            moneyAmount = money.moneyAmount.setScale(2)
        }
        return formatAmount(moneyAmount)
    }
    // Reached when the key is missing or its value is not a BigDecimalMoney. The message is
    // decoded with length and shift derived from platform calls.
    val length = (android.os.Process.myTid() shr 22) + 84
    val messageOut = arrayOfNulls<Any>(1)
    decodeChars(length, charArrayOf(), ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 116).toByte(), messageOut)
    throw InvalidReaderConfigurationException((messageOut[0] as String).intern())
}

/**
 * Builds one tag string per map entry, in the map's iteration order, each made of a decoded prefix
 * followed by the checked or formatted value. An empty map gives an empty list.
 */
fun Map<ReaderConfiguration.Type, *>.asTags(): List<String> {
    val separatorOut = arrayOfNulls<Any>(1)
    decodeChars(
        TextUtils.indexOf("", '0', 0, 0) + 26, charArrayOf(),
        (5 - TextUtils.indexOf("", "", 0, 0)).toByte(), separatorOut
    )
    // The separator is decoded once per call. It is used only in type-mismatch messages, which
    // read key, separator, then the expected type's simple name.
    val separator = (separatorOut[0] as String).intern()
    val list = ArrayList<String>()
    val iterator = entries.iterator()
    while (iterator.hasNext()) {
        flowCounterEven = (flowCounterOdd + 11) % 128
        val entry = iterator.next()
        val key = entry.key
        val ordinal = key.ordinal
        val builder: StringBuilder
        // Branches follow the enum ordinal, so reordering ReaderConfiguration.Type changes which
        // rule applies. Ordinal 0 needs a 4-char String, 1 a 6-char String, 2 and 3 a
        // BigDecimalMoney, and 4 a String with only the pattern check; others throw
        // NoWhenBranchMatchedException.
        when (ordinal) {
            0 -> {
                val text = entry.value as? String
                    ?: throw InvalidReaderConfigurationException("${entry.key}$separator${String::class.simpleName}")
                // requireLength runs before requireValidFormat, so a value of the wrong length is
                // reported by length even if it also fails the pattern.
                val checked = ConfigurationEntry(entry.key, text).requireLength(4).requireValidFormat().value
                builder = StringBuilder()
                val prefixOut = arrayOfNulls<Any>(1)
                decodeBlocks(TextUtils.getOffsetAfter("", 0) + 4, intArrayOf(-403666048, 470434629), prefixOut)
                builder.append((prefixOut[0] as String).intern())
                builder.append(checked)
            }
            1 -> {
                val text = entry.value as? String
                    ?: throw InvalidReaderConfigurationException("${entry.key}$separator${String::class.simpleName}")
                val checked = ConfigurationEntry(entry.key, text).requireLength(6).requireValidFormat().value
                builder = StringBuilder()
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val length = 4 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                val prefixOut = arrayOfNulls<Any>(1)
                decodeChars(length, charArrayOf(), (95 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte(), prefixOut)
                builder.append((prefixOut[0] as String).intern())
                builder.append(checked)
            }
            else -> {
                var counter = flowCounterOdd
                flowCounterEven = (counter + 105) % 128
                when (ordinal) {
                    2 -> {
                        var value = entry.value
                        if (value !is BigDecimalMoney) {
                            val branch = flowCounterEven + 45
                            flowCounterOdd = branch % 128
                            if (branch % 2 == 0) {
                                throw NullPointerException()
                            }
                            // A value that is not a BigDecimalMoney is set to null here, so the
                            // elvis below turns it into InvalidReaderConfigurationException
                            // instead of a ClassCastException.
                            value = null
                        }
                        val money = value as BigDecimalMoney?
                            ?: throw InvalidReaderConfigurationException("${entry.key}$separator${BigDecimalMoney::class.simpleName}")
                        val formatted = formatAmount(ConfigurationEntry(entry.key, money).value.moneyAmount)
                        builder = StringBuilder()
                        val length = TextUtils.getCapsMode("", 0, 0) + 4
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val prefixShift = (51 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toByte()
                        val prefixOut = arrayOfNulls<Any>(1)
                        decodeChars(length, charArrayOf(), prefixShift, prefixOut)
                        builder.append((prefixOut[0] as String).intern())
                        builder.append(formatted)
                    }
                    3 -> {
                        val money = entry.value as? BigDecimalMoney
                            ?: throw InvalidReaderConfigurationException("${entry.key}$separator${BigDecimalMoney::class.simpleName}")
                        val formatted = formatAmount(ConfigurationEntry(entry.key, money).value.moneyAmount)
                        builder = StringBuilder()
                        val prefixOut = arrayOfNulls<Any>(1)
                        decodeBlocks(4 - View.combineMeasuredStates(0, 0), intArrayOf(-896821186, 801224834), prefixOut)
                        builder.append((prefixOut[0] as String).intern())
                        builder.append(formatted)
                    }
                    4 -> {
                        counter += 51
                        flowCounterEven = counter % 128
                        val text = entry.value as? String
                            ?: throw InvalidReaderConfigurationException("${entry.key}$separator${String::class.simpleName}")
                        // Ordinal 4 checks only the pattern; any length that the pattern accepts
                        // passes.
                        val checked = ConfigurationEntry<String>(entry.key, text).requireValidFormat().value
                        builder = StringBuilder()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val length = 5 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                        val prefixOut = arrayOfNulls<Any>(1)
                        decodeBlocks(length, intArrayOf(1753810670, 984744707), prefixOut)
                        builder.append((prefixOut[0] as String).intern())
                        builder.append(checked)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        // Every successful branch assigns builder, and every other path throws, so exactly one
        // string is added per entry.
        list.add(builder.toString())
    }
    return list
}

/**
 * Turns an amount into an integer string. toPlainString avoids exponent notation (1E+3 gives
 * "1000"); the decoded pattern's matches are then removed and the rest parsed with toInt. A
 * leftover non-digit or a value beyond Int range throws NumberFormatException.
 */
private fun formatAmount(amount: BigDecimal): String {
    val plain = amount.toPlainString()
    val patternOut = arrayOfNulls<Any>(1)
    decodeBlocks(5 - TextUtils.lastIndexOf("", '0', 0), intArrayOf(), patternOut)
    val pattern = (patternOut[0] as String).intern()
    val digits = Regex(pattern).replace(plain, "").toInt()
    val locale = Locale.getDefault()
    val formatOut = arrayOfNulls<Any>(1)
    decodeBlocks(KeyEvent.getDeadChar(0, 0) + 5, intArrayOf(), formatOut)
    // Formatting uses Locale.getDefault(), so locale-sensitive conversions in the decoded format
    // string follow the device locale.
    val formatted = String.format(locale, (formatOut[0] as String).intern(), digits)
    flowCounterEven = (flowCounterOdd + 27) % 128
    return formatted
}

/**
 * Adds one minor unit before formatting: 1 for exponent ZERO and 0.01 for TWO. So 25 becomes 26
 * and 10.00 becomes 10.01.
 */
private fun formatIncrementedAmount(money: BigDecimalMoney): String {
    flowCounterEven = (flowCounterOdd + 51) % 128
    val moneyAmount: BigDecimal
    val increment: BigDecimal
    when (money.currency.exponent) {
        MaterialCurrency.Exponent.ZERO -> {
            moneyAmount = money.moneyAmount
            increment = BigDecimal.valueOf(1L)
        }
        MaterialCurrency.Exponent.TWO -> {
            moneyAmount = money.moneyAmount
            increment = BigDecimal("0.01")
            flowCounterOdd = (flowCounterEven + 71) % 128
        }
    }
    return formatAmount(moneyAmount.add(increment))
}

/**
 * Returns the entry when the value has exactly expected chars. Otherwise the message holds the
 * type, a decoded text, expected, another decoded text and the actual length; a 5-char value
 * checked against 4 reports 4 and 5.
 */
private fun ConfigurationEntry<String>.requireLength(expected: Int): ConfigurationEntry<String> {
    flowCounterEven = (flowCounterOdd + 117) % 128
    if (value.length == expected) {
        val first = flowCounterEven + 65
        flowCounterOdd = first % 128
        val second = flowCounterOdd + 87
        flowCounterEven = second % 128
        if (second % 2 != 0) {
            val quotient = 18 / 0
        }
        return this
    }
    // The type comes from the same dispatch call as in requireValidFormat, with the same
    // ClassCastException risk for a result of another type.
    val type = ConfigurationEntry.dispatch(
        arrayOf<Any?>(this), 673745232, -673745232, System.identityHashCode(this)
    ) as ReaderConfiguration.Type
    val actual = value.length
    val builder = StringBuilder().append(type)
    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
    val length = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 34
    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
    val shift = ((if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 72).toByte()
    val expectedOut = arrayOfNulls<Any>(1)
    decodeChars(length, charArrayOf(), shift, expectedOut)
    val withExpected = builder.append((expectedOut[0] as String).intern()).append(expected)
    val actualOut = arrayOfNulls<Any>(1)
    decodeBlocks((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 14, intArrayOf(), actualOut)
    val withActual = withExpected.append((actualOut[0] as String).intern()).append(actual)
    throw InvalidReaderConfigurationException(withActual.toString())
}

// Rebuilds a method name from methodNameBytes.
private fun decodeMethodName(lengthSeed: Short, offsetSeed: Short, start: Byte, out: Array<Any?>) {
    // The output holds 1 - 2 * lengthSeed bytes, so lengthSeed must be 0 or negative. For example,
    // lengthSeed -2 gives 5 bytes and stops after index 4.
    val doubled = lengthSeed * 2
    // The first byte is start + 103. Each later byte subtracts the next table entry from the
    // previous one, reading data from offsetSeed + 5 onward because position is incremented before
    // each read.
    var current = start + 103
    val data = methodNameBytes
    var position = offsetSeed + 4
    val bytes = ByteArray(1 - doubled)
    val last = 0 - doubled
    var index = 0
    while (true) {
        position++
        bytes[index] = current.toByte()
        if (index == last) {
            // Each byte is taken as an unsigned value 0..255 and mapped to the char of that code,
            // so negative bytes do not produce negative codes.
            out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            return
        }
        index++
        current += -data[position]
    }
}
