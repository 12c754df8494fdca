/*
 * Produces one string at runtime and logs it, interned, into the LogElement passed to invoke. Each
 * invoke moves the shared stateC and stateD counters, and logDecoded uses their parity to pick one
 * of two key setups before running decodeChars. decodeChars steps a CipherState over copies of its
 * input arrays and writes one output char per entry of its last char array. For each char it calls
 * four static methods found by reflection through ReflectionSupport and kept in its methodCache
 * under fixed int keys, with decodeName building the method names from encodedBytes.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.CipherState
import support.ReflectionSupport

/**
 * Logs a string decoded at runtime into the given [LogElement].
 */
internal object CardTransactionStringDecoder : (LogElement) -> Unit {
    /**
     * Delta table read by decodeName; with a name index of 0, decodeName never reads it.
     */
    private val encodedBytes: ByteArray = byteArrayOf()
    private const val encodedLength = 113
    /**
     * slotA is recomputed from slotB, which nothing here writes, so slotB stays 1 and slotA
     * becomes 84 before the loop and 106 inside it.
     */
    private var slotA = 0
    private var slotB = 1
    /**
     * stateC and stateD are step counters held in 0..127 by the % 128 updates, and their chain
     * decides which branch logDecoded takes.
     */
    private var stateC = 0
    private var stateD = 1
    /**
     * These keys stay zero until initKeys runs from init; decodeChars masks each one with the same
     * 64-bit constant.
     */
    private var keyInt = 0
    private var keyChar = '\u0000'
    private var keyLong = 0L

    /**
     * Runs after the field initializers above, so initKeys overwrites their zero values; stateD
     * starts at (0 + 45) % 128 = 45.
     */
    init {
        initKeys()
        val counter = stateC + 45
        stateD = counter % 128
    }

    private fun initKeys() {
        keyLong = 8205551751029217665L
        keyInt = -1171367551
        keyChar = '\u83f2'
    }

    /**
     * Trace of a first call: stateC = (45 + 95) % 128 = 12, logDecoded then sets stateD to 103 and
     * takes the odd branch, and afterwards stateD = (12 + 73) % 128 = 85, which seeds the next
     * call.
     */
    override fun invoke(element: LogElement) {
        val counter = stateD + 95
        stateC = counter % 128
        logDecoded(element)
        val next = stateC + 73
        stateD = next % 128
    }

    private fun logDecoded(log: LogElement) {
        val counter = stateC + 91
        stateD = counter % 128
        // parity uses the unreduced counter, which has the same parity as the reduced one because
        // 128 is even.
        val parity = counter % 2
        // Only the sign of this packed position is used, folded to -1, 0 or 1 as an offset for the
        // first key char.
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val decoded: Any?
        if (parity == 0) {
            val outerKey = (11167 % (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar()
            val chars = charArrayOf()
            val incremental = charArrayOf()
            val intKey = KeyEvent.normalizeMetaState(0) * 1283772021
            val callerClass = charArrayOf()
            val output = arrayOfNulls<Any?>(1)
            decodeChars(outerKey, chars, incremental, intKey, callerClass, output)
            decoded = output[0]
        } else {
            val chars = charArrayOf()
            val incremental = charArrayOf()
            val intKey = KeyEvent.normalizeMetaState(0) + 1283772021
            val callerClass = charArrayOf()
            val output = arrayOfNulls<Any?>(1)
            decodeChars(
                (4656 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                chars,
                incremental,
                intKey,
                callerClass,
                output
            )
            decoded = output[0]
        }
        // output[0] is cast to String, so decodeChars must have stored one there; intern returns
        // the canonical instance for equal strings.
        log.log((decoded as String).intern())
    }

    /**
     * Works on copies of chars and incremental, so the caller's arrays stay unchanged; buf holds
     * the per-position key chars, buf1 the table.
     */
    private fun decodeChars(
        outer: Char,
        chars: CharArray,
        incremental: CharArray,
        lineLengthKey: Int,
        callerClass: CharArray,
        output: Array<Any?>,
    ) {
        val result = CipherState()
        val chars_length = chars.size
        val buf = CharArray(chars_length)
        val incrementalLength = incremental.size
        val buf1 = CharArray(incrementalLength)
        System.arraycopy(chars, 0, buf, 0, chars_length)
        System.arraycopy(incremental, 0, buf1, 0, incrementalLength)
        // Only buf[0] is mixed with outer and only buf1[2] with the int key, whose toChar keeps
        // its low 16 bits.
        buf[0] = (buf[0].code xor outer.code).toChar()
        buf1[2] = (buf1[2].code + lineLengthKey.toChar().code).toChar()
        // The output length comes from callerClass, which also supplies the char xored into each
        // position.
        val outputLength = callerClass.size
        val gp = CharArray(outputLength)
        result.index = 0
        val counter = slotB + 83
        slotA = counter % 128
        // result.index is advanced only at the end of the body, so each pass fills gp at one
        // index, in order.
        while (result.index < outputLength) {
            val loopCounter = slotB + 105
            slotA = loopCounter % 128
            // Method handles are resolved reflectively once and cached by key.
            val tableIndex: Int = try {
                // First reflective call: given the CipherState, it returns the index into buf1
                // used as tableIndex.
                val args = arrayOf<Any?>(result)
                var method = ReflectionSupport.methodCache.get(1264827685)
                // On a cache miss the class is loaded and the name built by decodeName; with a
                // name index of 0 the name is a single byte, here 0 * 3 + 110 = 110.
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    // Each loadClass argument adds a constant to a platform value reduced to its
                    // sign or shifted right by 16; for values below 65536 the shift gives 0, so
                    // the second argument is 971.
                    val type = ReflectionSupport.loadClass(
                        (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 13,
                        (KeyEvent.getMaxKeyCode() shr 16) + 971,
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    val name = arrayOfNulls<Any?>(1)
                    decodeName(b.toInt(), b1, b1.toShort(), name)
                    method = type.getMethod(name[0] as String, Any::class.java)
                    ReflectionSupport.methodCache.put(1264827685, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // Second call returns keyIndex, the position in buf and buf1 rewritten at the end of
            // this pass.
            val keyIndex: Int = try {
                val args = arrayOf<Any?>(result)
                var method = ReflectionSupport.methodCache.get(1116259111)
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val type = ReflectionSupport.loadClass(
                        39 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                        TextUtils.indexOf("", '0', 0) + 525,
                        (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = (b + 1).toByte()
                    val name = arrayOfNulls<Any?>(1)
                    // Here b1 is 1 and the short is 0, so the single name byte is 1 * 3 + 110 =
                    // 113.
                    decodeName(b.toInt(), b1, (b1 - 1).toByte().toShort(), name)
                    method = type.getMethod(name[0] as String, Any::class.java)
                    ReflectionSupport.methodCache.put(1116259111, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // buf is indexed modulo 4, so only its first four chars feed this product.
            val scaled = buf[result.index % 4].code * 32718
            val tableChar = buf1[tableIndex]
            try {
                // Third call gets the state and both ints; its return value is discarded, so only
                // changes it makes through the passed CipherState matter to this loop.
                val args = arrayOf<Any?>(result, scaled, tableChar.code)
                var method = ReflectionSupport.methodCache.get(-1432081152)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val type = ReflectionSupport.loadClass(
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 23,
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 307,
                        (AndroidCharacter.getMirror('0').code - 48).toChar()
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = (b + 2).toByte()
                    val name = arrayOfNulls<Any?>(1)
                    // b1 is 2 and the short 0, giving the name byte 2 * 3 + 110 = 116.
                    decodeName(b.toInt(), b1, (b1 - 2).toByte().toShort(), name)
                    method = type.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionSupport.methodCache.put(-1432081152, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // Uses the same 32718 factor as scaled, but reads buf at keyIndex instead of index
            // modulo 4.
            val keyScaled = buf[keyIndex].code * 32718
            val tableChar2 = buf1[tableIndex]
            val mixed: Char = try {
                // Fourth call combines the two ints into the Char that replaces the table entry at
                // keyIndex.
                val args = arrayOf<Any?>(keyScaled, tableChar2.code)
                var method = ReflectionSupport.methodCache.get(350408302)
                if (method == null) {
                    val first = 33 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    method = (ReflectionSupport.loadClass(
                        first,
                        131 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                        (18515 - Color.argb(0, 0, 0, 0)).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionSupport.methodCache.put(350408302, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // Both buffers are rewritten at keyIndex before the xor, so later passes see the mixed
            // table char and the state's current char.
            buf1[keyIndex] = mixed
            buf[keyIndex] = result.current
            val position = result.index
            val encodedChar = callerClass[result.index]
            // Each key term is xored with the same mask; since the whole value is narrowed by
            // toInt().toChar(), only the low 16 bits of the buf char, the input char and each key
            // term reach the output.
            gp[position] = ((buf[keyIndex].code xor encodedChar.code).toLong() xor
                (keyLong xor 0x71dff9d7ba2e5981L) xor
                (keyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                (keyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
            result.index++
        }
        // gp is filled at every index from 0 to its length minus one, so the String has exactly
        // callerClass.size chars.
        output[0] = String(gp)
    }

    /**
     * Builds a name of i * 4 + 1 bytes: the first is b * 3 + 110 and each later one adds the next
     * delta from encodedBytes, read from offset s * 2 + 4 onward.
     */
    private fun decodeName(i: Int, b: Byte, s: Short, output: Array<Any?>) {
        var value = b * 3 + 110
        var offset = s * 2 + 4
        val last = i * 4
        val source = encodedBytes
        val bytes = ByteArray(last + 1)
        if (source == null) {
            offset++
            value = last + value
        }
        var index = 0
        while (true) {
            bytes[index] = value.toByte()
            val next = index + 1
            // The check follows the write, so the last byte is stored before returning and no
            // delta is read after it; with i = 0 the loop ends on its first pass.
            if (index == last) {
                // Each byte maps to the char with the same low eight bits.
                output[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            val delta = source[offset]
            offset++
            value += delta
            index = next
        }
    }
}
