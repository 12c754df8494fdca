/*
 * Turns a completed card operation into a flat string map with the mode, the validity flag, the
 * plain cardholder value when present, the EMV application TLV data and, for DUKPT encryption, the
 * DUKPT value. serialize builds the map and hands the card-key fields to putKeyFields. Keys that
 * are not literals come from decodeString, which runs each char pair through sixteen rounds of a
 * reflectively loaded method and gets that method's name from buildName. The counters stateA,
 * stateB, callIndexA and callIndexB live in the companion, so every instance shares them and each
 * call moves them on modulo 128.
 */
package com.telvavel.ixvaza.serializers.dataserializers

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.util.HashMap
import support.CharDecodeState
import support.CardData as CompletedOperation
import support.DynamicLoader
import common.SensitiveValue as KeyInfo

/**
 * Takes the operation, the mode and the validity flag once at construction. serialize and
 * putKeyFields only read them, and the class is open so subclasses can build on it.
 */
open class CompleteOperationSerializer(
    private val source: CompletedOperation,
    private val mode: Int,
    private val isValid: Boolean
) : DataSerializer  {
    /**
     * Each call builds a fresh map, so repeated calls never share entries. A later put with an
     * equal key replaces the earlier value.
     */
    override fun serialize(): HashMap<String, String> {
        val data = HashMap<String, String>()

        val keyOut = arrayOfNulls<Any>(1)
        decodeString(TextUtils.lastIndexOf("", '0') + 12, charArrayOf(), keyOut)
        // intern() makes the decoded key share the pooled instance of any equal string. The mode
        // is stored as decimal text, so 3 becomes "3".
        data[(keyOut[0] as String).intern()] = mode.toString()

        // Boolean.toString gives "true" or "false".
        data["status"] = isValid.toString()

        putKeyFields(data)

        data[""] = source.emvApplication.tlvData()

        // Counter step; the even branch is never reached
        val step = stateA + 91
        // For a non-negative step, taking it modulo 128 keeps the counter in 0..127.
        stateB = step % 128
        if (step % 2 == 0) {
            85 / 0
        }

        return data
    }

    /**
     * Adds the plain cardholder value when it is non-null, then adds the DUKPT value only for the
     * DUKPT type. The DYNAMIC_KEY path only moves the counters and adds nothing more, whether or
     * not it returns early.
     */
    private fun putKeyFields(data: HashMap<String, String>) {
        val entry = stateA + 87
        stateB = entry % 128
        if (entry % 2 == 0) {
            source.cardHolderData.plainValue
            throw NullPointerException()
        }

        // let runs only for a non-null value, so a missing value leaves no entry rather than a
        // null.
        source.cardHolderData.plainValue?.let { reference ->
            val step = stateA + 105
            stateB = step % 128
            data[""] = reference
        }

        // For any type other than DYNAMIC_KEY, the else arm only updates stateA.
        if (source.cardHolderData.encryptionType == KeyInfo.EncryptionType.DYNAMIC_KEY) {
            val step = stateB + 85
            stateA = step % 128
            if (step % 2 == 0) {
                source.cardHolderData.dynamicKeyData
                return
            }
        } else {
            val step = stateB + 63
            stateA = step % 128
        }

        if (source.cardHolderData.encryptionType == KeyInfo.EncryptionType.DUKPT) {
            val step = stateB + 87
            stateA = step % 128
            val keyInfo = source.cardHolderData
            // Reads the type again from the same holder and throws IllegalStateException if it is
            // no longer DUKPT here.
            if (keyInfo.encryptionType != KeyInfo.EncryptionType.DUKPT) {
                throw IllegalStateException("")
            }
            val next = stateA + 73
            stateB = next % 128
            // !! throws NullPointerException when a DUKPT holder has no DUKPT value, which fails
            // the whole serialize call.
            val dukptValue = keyInfo.dukptValue!!
            val last = stateA + 49
            stateB = last % 128
            if (last % 2 == 0) {
                65 / 0
            }
            val keyOut = arrayOfNulls<Any>(1)
            decodeString(KeyEvent.getDeadChar(0, 0) + 3, charArrayOf(), keyOut)
            data[(keyOut[0] as String).intern()] = dukptValue
        }
    }

    // Decodes pairs of chars in 16 rounds, each round done by a reflectively loaded method
    @Suppress("SameParameterValue", "NAME_SHADOWING")
    private fun decodeString(length: Int, encodedChars: CharArray, out: Array<Any?>) {
        // The loop reads encodedChars two at a time, so an odd length makes the read at position +
        // 1 go out of bounds. Only the reflective call at the end of each pass moves
        // state.position, so the loop needs that call to advance it.
        val state = CharDecodeState()
        val res = CharArray(encodedChars.size)
        state.position = 0
        val cs = CharArray(2)

        while (state.position < encodedChars.size) {
            val outer = callIndexB + 83
            callIndexA = outer % 128
            cs[0] = encodedChars[state.position]
            cs[1] = encodedChars[state.position + 1]

            // mod starts at 58224 and drops by 40503 after each round, giving 58224, then 17721,
            // then -22782, and so on for the 16 rounds.
            var mod = 58224
            for (round in 0 until 16) {
                val inner = callIndexA + 123
                callIndexB = inner % 128

                val high = cs[1]
                val low = cs[0]
                val mixLow = (low.code + mod) xor ((low.code shl 4) + (xorCharD.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                val shiftedLow = low.code ushr 5
                try {
                    val args = arrayOf<Any?>(high.code, mixLow, shiftedLow, xorCharA.code)
                    // The method is cached under a fixed id, so class loading and name building
                    // happen only on the first miss.
                    var method: Any? = DynamicLoader.methodCache.get(-1727891620)
                    if (method == null) {
                        val type = DynamicLoader.loadClass(13 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                Color.red(0) + 1501,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        buildName(0, 0, 1, nameOut)
                        method = type.getMethod(nameOut[0] as String, Int::class.java, Int::class.java,
                                Int::class.java, Int::class.java)
                        DynamicLoader.methodCache.put(-1727891620, method)
                    }
                    // The result replaces the high char, and the second half-round reads this new
                    // value, so the two halves must stay in this order.
                    cs[1] = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the target's exceptions in InvocationTargetException.
                    // Rethrowing the cause surfaces the original exception, and the wrapper itself
                    // is thrown when there is no cause.
                    throw e.cause ?: e
                }

                val updated = cs[1]
                val current = cs[0]
                val mixHigh = (updated.code + mod) xor ((updated.code shl 4) + (xorCharB.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                val shiftedHigh = updated.code ushr 5
                try {
                    val args = arrayOf<Any?>(current.code, mixHigh, shiftedHigh, xorCharC.code)
                    // This uses the same cache id as the first half-round, so whichever lookup
                    // runs first supplies the method for both.
                    var method: Any? = DynamicLoader.methodCache.get(-1727891620)
                    if (method == null) {
                        val type = DynamicLoader.loadClass(13 - Drawable.resolveOpacity(0, 0),
                                (KeyEvent.getMaxKeyCode() shr 16) + 1501,
                                View.MeasureSpec.getMode(0).toChar()) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        buildName(0, 0, 1, nameOut)
                        method = type.getMethod(nameOut[0] as String, Int::class.java, Int::class.java,
                                Int::class.java, Int::class.java)
                        DynamicLoader.methodCache.put(-1727891620, method)
                    }
                    cs[0] = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mod -= 40503
            }

            // After all 16 rounds, the pair is written back to the same two positions it came
            // from.
            res[state.position] = cs[0]
            res[state.position + 1] = cs[1]

            // Advances the decode position
            try {
                val args = arrayOf<Any?>(state, state)
                var method: Any? = DynamicLoader.methodCache.get(632818852)
                if (method == null) {
                    val now = SystemClock.elapsedRealtimeNanos()
                    // elapsedRealtimeNanos counts from boot and is positive in practice, so the
                    // sign test normally gives 1 and the first argument is 57.
                    val type = DynamicLoader.loadClass(58 - (if (now < 0L) -1 else if (now == 0L) 0 else 1),
                            1542 - ImageFormat.getBitsPerPixel(0),
                            (android.os.Process.myTid() shr 22).toChar()) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    buildName(0, 0, 0, nameOut)
                    method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                    DynamicLoader.methodCache.put(632818852, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // The string is cut to the first length chars, so length must not exceed the size of res
        // or the String constructor throws.
        out[0] = String(res, 0, length)
    }

    // Builds a reflective method name from the encoded byte table
    private fun buildName(offset: Short, count: Int, base: Int, out: Array<Any?>) {
        // With count 0, as at every call here, size is 1 and the loop returns after writing the
        // first byte, before it reads the table.
        val size = count * 3 + 1
        val table: ByteArray? = encodedBytes
        var position = 3 - offset * 3
        var value = base * 4 + 107
        val bytes = ByteArray(size)
        var index: Int
        if (table == null) {
            value += size
            index = 0
        } else {
            index = 0
        }
        while (true) {
            val next = index + 1
            bytes[index] = value.toByte()
            position++
            if (next == size) {
                // ISO_8859_1 maps each byte to the char with the same code, from 0 to 255.
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            value += table!![position]
            index = next
        }
    }

    /**
     * All fields here are static, so every instance reads and changes the same counters and XOR
     * chars.
     */
    private companion object {
        private var xorCharA: Char = 0.toChar()
        private var xorCharB: Char = 0.toChar()
        private var xorCharC: Char = 0.toChar()
        private var xorCharD: Char = 0.toChar()
        private val encodedBytes = byteArrayOf()
        private val encodedLength = 68
        private var callIndexA: Int = 0
        private var callIndexB: Int = 1
        private var stateA: Int = 0
        private var stateB : Int = 1

        /**
         * init runs once, when the companion is first used, and sets the XOR chars that the mixing
         * steps read before any decode.
         */
        init {
            xorCharA = 0x8f28.toChar()
            xorCharB = 0x4fb5.toChar()
            xorCharC = 0xf20c.toChar()
            xorCharD = 0x4e87.toChar()

            val step = stateA + 43
            stateB = step % 128
        }
    }
}
