/*
 * Logs whether Google Play services reports a stored error code as user-resolvable, after a
 * message prefix that is decoded at run time. The class acts as a one-argument function over
 * LogElement: invoke advances two shared top-level counters and passes the element to
 * logResolvableError. logResolvableError calls decryptString to build the prefix, then logs the
 * prefix followed by the boolean. decryptString finds helper methods by reflection through
 * ReflectionCache, caches each under a fixed integer key, and gets their names from decodeString.
 * The counters are file-level mutable state shared by every instance and by decryptString, and
 * nothing synchronizes access to them.
 */
package com.ixvaza.platformservices

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.logger.context.LogElement
import com.google.android.gms.common.GoogleApiAvailability
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.PairCipherState
import support.ReflectionCache

/**
 * Holds the availability instance and the error code given at construction, and reuses both on
 * every call.
 */
internal class GmsPlatformServicesSecurityProviderCheck(
    private val availability: GoogleApiAvailability,
    private val errorCode: Int
) : Lambda<Unit>(1), (LogElement) -> Unit {

    /**
     * Decodes the prefix into result[0], then logs it followed by the true or false returned by
     * isUserResolvableError for the stored code.
     */
    fun logResolvableError(element: LogElement) {
        val zero = 2 % 2
        val userResolvableError = availability.isUserResolvableError(errorCode)
        val builder = StringBuilder()
        val encoded = charArrayOf()
        val key = (TextUtils.getTrimmedLength("") + 32).toByte()
        val length = ExpandableListView.getPackedPositionType(0L) + 15
        val result = arrayOfNulls<Any>(1)
        decryptString(encoded, key, length, result)
        // The cast holds because decryptString ends by storing a String in slot 0; intern returns
        // one shared instance for equal contents.
        element.log(builder.append((result[0] as String).intern()).append(userResolvableError).toString())
        // Advances the counters modulo 128, so each stays in 0..127.
        val step = primaryFlowState + 63
        secondaryFlowState = step % 128
        val parity = step % 2
    }

    /**
     * Updates the counters before and after the delegation. Starting from secondaryFlowState 1:
     * primary becomes 96, logResolvableError sets secondary to (96+63)%128 = 31, and the last step
     * sets it to (96+79)%128 = 47.
     */
    override fun invoke(logger: LogElement) {
        val zero = 2 % 2
        val step = secondaryFlowState + 95
        primaryFlowState = step % 128
        val parity = step % 2
        logResolvableError(logger)
        val nextStep = primaryFlowState + 79
        secondaryFlowState = nextStep % 128
        val nextParity = nextStep % 2
    }

}

/**
 * Source of the signed deltas that decodeString adds up, read from an offset-derived position.
 */
private val encodedData: ByteArray? = byteArrayOf()
private val seed = 84

// Counters that only drive the obfuscated control flow.
private var cipherFlowState = 0
private var cipherFlowSeed = 1
private var primaryFlowState = 0
private var secondaryFlowState = 1

/**
 * Mapped through the reflective helper to give keyChar, whose code is used as the grid width and
 * the modulus.
 */
private val decryptionKey = '\u50bc'
/**
 * Each character is mapped through the same helper before it is used as the lookup grid.
 */
private val decryptionTable: CharArray? = charArrayOf()

// Decodes an obfuscated string with a character-pair substitution over decryptionTable.
private fun decryptString(data: CharArray, key: Byte, length: Int, processedString: Array<Any?>) {
    val zero = 2 % 2
    val state = PairCipherState()
    // Mapping replaces this local reference with a new array, so decryptionTable itself is left
    // unchanged.
    var table: CharArray? = decryptionTable
    if (table != null) {
        val step = cipherFlowSeed + 17
        cipherFlowState = step % 128
        val parity = step % 2
        val size = table.size
        val decoded = CharArray(size)
        for (i in 0 until size) {
            val c = table[i]
            val charValue = try {
                val args = arrayOf<Any?>(c.code)
                // The resolved Method is cached, so the class lookup and name decoding run only on
                // the first cache miss.
                var method = ReflectionCache.methodCache.get(-575367556)
                if (method == null) {
                    val loaded = ReflectionCache.resolveClass(
                        18 - View.resolveSizeAndState(0, 0, 0),
                        1285 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        (android.os.Process.getGidForName("") + 7696).toChar()
                    ) as Class<*>
                    val b1: Byte = 0
                    val b2: Byte = b1
                    val name = arrayOfNulls<Any>(1)
                    decodeString(b1, b2.toShort(), (b2 + 1).toByte().toInt(), name)
                    method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-575367556, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Unwraps the cause, so an exception thrown inside the helper surfaces as itself
                // and not wrapped by Method.invoke.
                throw e.cause ?: e
            }
            decoded[i] = charValue
        }
        table = decoded
    }
    val keySource = decryptionKey
    // Uses the same cache key and helper as the table mapping, so after one resolution both share
    // the cached Method.
    val keyChar = try {
        val args = arrayOf<Any?>(keySource.code)
        var method = ReflectionCache.methodCache.get(-575367556)
        if (method == null) {
            val loaded = ReflectionCache.resolveClass(
                View.MeasureSpec.getMode(0) + 18,
                1285 - (KeyEvent.getMaxKeyCode() shr 16),
                (7695 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
            ) as Class<*>
            val b1: Byte = 0
            val b2: Byte = b1
            val name = arrayOfNulls<Any>(1)
            decodeString(b1, b2.toShort(), (b2 + 1).toByte().toInt(), name)
            method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType)
            ReflectionCache.methodCache.put(-575367556, method)
        }
        (method as Method).invoke(null, *args) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    val output = CharArray(length)
    val limit: Int
    // An odd length handles its last character apart from the pairs so the pair loop sees an even
    // count. For length 15 on the even-step path, limit is 14 and index 14 is decoded by
    // subtracting key.
    if (length % 2 != 0) {
        val step = cipherFlowSeed + 37
        cipherFlowState = step % 128
        if (step % 2 != 0) {
            limit = length + 65
            output[limit] = (data[limit].code shr key.toInt()).toChar()
        } else {
            limit = length - 1
            output[limit] = (data[limit].code - key).toChar()
        }
    } else {
        limit = length
    }
    if (limit > 1) {
        state.index = 0
        // Walks data two characters at a time; state holds the current index, the pair, and their
        // row and column fields.
        while (state.index < limit) {
            val step = cipherFlowSeed + 39
            cipherFlowState = step % 128
            val parity = step % 2
            state.firstChar = data[state.index]
            state.secondChar = data[state.index + 1]
            // A pair of equal characters bypasses the grid; on the odd-branch path each character
            // is shifted back by key.
            if (state.firstChar == state.secondChar) {
                val branch = cipherFlowState + 79
                cipherFlowSeed = branch % 128
                if (branch % 2 == 0) {
                    output[state.index] = (state.firstChar.code shl key.toInt()).toChar()
                    output[state.index / 0] = (state.secondChar.code * key).toChar()
                } else {
                    output[state.index] = (state.firstChar.code - key).toChar()
                    output[state.index + 1] = (state.secondChar.code - key).toChar()
                }
            } else {
                // The helper receives state and keyChar.code, and its result is compared with
                // state.secondColumn to choose one of three grid rules.
                val position = try {
                    val args = arrayOf<Any?>(
                        state, state, keyChar.code, state, state, keyChar.code, state,
                        state, keyChar.code, state, state, keyChar.code, state
                    )
                    // Cached under its own key, separate from the single-character helper.
                    var method = ReflectionCache.methodCache.get(33825412)
                    if (method == null) {
                        val loaded = ReflectionCache.resolveClass(
                            Color.green(0) + 4,
                            1612 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (65419 - View.combineMeasuredStates(0, 0)).toChar()
                        ) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        val name = arrayOfNulls<Any>(1)
                        decodeString(b1, b2.toShort(), b2.toInt(), name)
                        method = loaded.getMethod(
                            name[0] as String, Any::class.java, Any::class.java,
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                        )
                        ReflectionCache.methodCache.put(33825412, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (position == state.secondColumn) {
                    val mapped = try {
                        val args = arrayOf<Any?>(
                            state, state, keyChar.code, keyChar.code, state, state,
                            keyChar.code, keyChar.code, state, keyChar.code, state
                        )
                        var method = ReflectionCache.methodCache.get(1801869758)
                        if (method == null) {
                            method = (ReflectionCache.resolveClass(
                                TextUtils.indexOf("", "", 0, 0) + 17,
                                Color.red(0) + 38,
                                (12035 - android.os.Process.getGidForName("")).toChar()
                            ) as Class<*>).getMethod(
                                "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java
                            )
                            ReflectionCache.methodCache.put(1801869758, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Grid positions are row * width + column; with width 5, row 2 and column 3
                    // give index 13.
                    val second = state.secondRow * keyChar.code + state.secondColumn
                    output[state.index] = table!![mapped]
                    output[state.index + 1] = table[second]
                } else if (state.firstRow == state.secondRow) {
                    val rowStep = cipherFlowState + 49
                    cipherFlowSeed = rowStep % 128
                    val rowParity = rowStep % 2
                    state.firstColumn = (state.firstColumn + keyChar.code - 1) % keyChar.code
                    state.secondColumn = (state.secondColumn + keyChar.code - 1) % keyChar.code
                    val first = state.firstRow * keyChar.code + state.firstColumn
                    val second = state.secondRow * keyChar.code + state.secondColumn
                    output[state.index] = table!![first]
                    output[state.index + 1] = table[second]
                } else {
                    val first = state.firstRow * keyChar.code + state.secondColumn
                    val second = state.secondRow * keyChar.code + state.firstColumn
                    output[state.index] = table!![first]
                    output[state.index + 1] = table[second]
                }
            }
            state.index += 2
        }
    }
    // The last pass XORs every output character with a fixed mask, including the odd tail, so
    // every path of the earlier steps ends in the same transform.
    var i = 0
    while (i < length) {
        output[i] = (output[i].code xor 0x359a).toChar()
        i++
        val step = cipherFlowSeed + 29
        cipherFlowState = step % 128
        val parity = step % 2
    }
    // The decoded text is returned through the one-element array, which callers read back as a
    // String.
    processedString[0] = String(output)
}

// Builds a short string from running sums over encodedData; used for reflective method names.
private fun decodeString(sizeKey: Byte, offset: Short, length: Int, processedString: Array<Any?>) {
    // The starting value depends on length: 109 for length 0, 103 for length 1.
    var value: Int = 109 - length * 6
    val bArr: ByteArray? = encodedData
    var position = offset * 2 + 4
    val scaled = sizeKey * 3
    // Output size is 1 - 3*sizeKey, so sizeKey 0 gives one byte and last is 0, and the loop
    // returns right after writing that byte.
    val decodeByteArray = ByteArray(1 - scaled)
    val last = 0 - scaled
    var index = 0
    // With no source array, the start value is raised by the current position, which then moves
    // on; offset 0 adds 4.
    if (bArr == null) {
        value = position++ + value
    }
    while (true) {
        // Each byte is the running sum cut down to a byte; every later byte first adds the next
        // signed source byte.
        decodeByteArray[index] = value.toByte()
        if (index == last) {
            val size = decodeByteArray.size
            val cArr = CharArray(size)
            for (i4 in 0..<size) {
                // Masking with 255 turns signed bytes into 0..255, so each char equals the
                // unsigned byte value.
                cArr[i4] = (decodeByteArray.get(i4).toInt().and(255)).toChar()
            }
            processedString[0] = String(cArr)
            return
        }
        index++
        val next = bArr!![position]
        position++
        value += next
    }
}
