/*
 * Logs two decoded lines to a LogElement and then attaches
 * GardazoHardwareReaderGardazoCallbackImplLogLambdaChild to it as a lower child. The companion
 * builds one shared INSTANCE after initDecodeTables has set the char table, the seed and the two
 * flags that decodeString reads. decodeString first maps each table char through a reflected
 * static method. It then turns seedValue into an offset through a second reflected method and
 * builds the text by reading its input back to front. Each input value picks a table char, and the
 * offset is subtracted from it. decodeChars produces the names of the reflected methods.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecodeState
import support.LambdaBase
import support.NullChecks
import support.ReflectionCache
import kotlin.Unit

/**
 * The class holds no state of its own. invoke forwards to the companion's writeLog, and the
 * companion keeps the single INSTANCE.
 */
internal class GardazoHardwareReaderGardazoCallbackImplLogLambda internal constructor() : LambdaBase(1),
    Function1<Any?, Any?> {
    /**
     * The cast means a null or a non-LogElement argument fails before logging; on success the
     * result is Unit.
     */
    override fun invoke(p1: Any?): Any? {
        val parity = 2 % 2
        // iconSize and maxEms are companion counters shared by all callers; each update is taken
        // modulo 128, so both stay in 0 to 127.
        val step = iconSize + 11
        maxEms = step % 128
        val stepParity = step % 2
        writeLog(p1 as LogElement)
        val result = Unit
        val next = maxEms + 27
        iconSize = next % 128
        if (next % 2 != 0) {
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * flagA and flagB choose which input array decodeString reads. searchChars is the shared
         * char table and seedValue is the input to the reflected offset call. initDecodeTables
         * sets all four.
         */
        private var flagA = false
        private var flagB = false
        private var searchChars: CharArray? = null
        private var seedValue = 0
        private val encodedBytes = byteArrayOf()
        private val encodedSeed = 197
        private var slotA = 0
        private var slotB = 1
        private var iconSize = 0
        private var maxEms = 1

        @JvmField
        val INSTANCE: GardazoHardwareReaderGardazoCallbackImplLogLambda

        /**
         * This runs once when the companion is initialized. initDecodeTables comes first, so the
         * table, seed and flags are in place before INSTANCE exists to be invoked.
         */
        init {
            initDecodeTables()
            INSTANCE = GardazoHardwareReaderGardazoCallbackImplLogLambda()
            val step = iconSize + 41
            maxEms = step % 128
            if (step % 2 == 0) {
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
        }

        @JvmStatic
        internal fun initDecodeTables() {
            searchChars = charArrayOf()
            flagB = true
            seedValue = -5208590
            flagA = true
        }

        private fun writeLog(element: LogElement) {
            val parity = 2 % 2
            val step = maxEms + 97
            iconSize = step % 128
            val stepParity = step % 2
            NullChecks.checkParameter(element, "")
            val firstShift = 127 - KeyEvent.keyCodeFromString("")
            val firstBytes = byteArrayOf()
            val firstHolder = arrayOfNulls<Any>(1)
            decodeString(firstShift, firstBytes, null, null, firstHolder)
            element.log((firstHolder[0] as String).intern())
            // Color.blue(0) is 0, so secondShift is 127. The shift is added to each input byte to
            // index the table, so a byte of -120 reads table entry 7.
            val secondShift = Color.blue(0) + 127
            val secondBytes = byteArrayOf()
            val secondHolder = arrayOfNulls<Any>(1)
            decodeString(secondShift, secondBytes, null, null, secondHolder)
            element.log((secondHolder[0] as String).intern())
            // After the two lines, the child object is attached to the same element through
            // withLowerChild.
            element.withLowerChild(GardazoHardwareReaderGardazoCallbackImplLogLambdaChild)
            val next = iconSize + 25
            maxEms = next % 128
            if (next % 2 == 0) {
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
        }

        // Decodes an obfuscated string through the shared char table; the result goes to output[0].
        private fun decodeString(
            length: Int,
            offsets: ByteArray?,
            lengths: CharArray?,
            codes: IntArray?,
            output: Array<Any?>
        ) {
            val parity = 2 % 2
            val state = DecodeState()
            var table = searchChars
            if (table != null) {
                val step = slotA + 113
                slotB = step % 128
                val stepParity = step % 2
                val tableSize = table.size
                val mapped = CharArray(tableSize)
                // Each table char is mapped through a reflected static method into a fresh array.
                // searchChars itself is left unchanged, so every call maps from the same source.
                for (index in 0 until tableSize) {
                    val c = table[index]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        // The method is looked up in ReflectionCache under this key and only
                        // loaded and stored when absent, so the first call pays for the
                        // reflection.
                        var method = ReflectionCache.methods.get(398342046)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                9 - KeyEvent.getModifierMetaStateMask().toByte(),
                                View.getDefaultSize(0, 0) + 74,
                                (31282 - KeyEvent.getDeadChar(0, 0)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(398342046, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                }
                table = mapped
            }
            val key = seedValue
            // The reflected method turns seedValue into the amount subtracted from the code of
            // every table char read below.
            val offset: Int = try {
                val args = arrayOf<Any?>(key)
                var method = ReflectionCache.methods.get(-648424628)
                if (method == null) {
                    val decoderClass = ReflectionCache.loadClass(
                        View.MeasureSpec.getSize(0) + 4,
                        AndroidCharacter.getMirror('0').code + 1387,
                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                    ) as Class<*>
                    val low: Byte = 0
                    val high: Byte = low
                    val nameHolder = arrayOfNulls<Any>(1)
                    // All-zero arguments give key 0, so the method name is one character long.
                    decodeChars(low, high, high, nameHolder)
                    method = decoderClass.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-648424628, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Rethrowing the cause lets the reflected method's own exception reach the caller
                // instead of the reflection wrapper.
                throw e.cause ?: e
            }
            if (flagA) {
                // Input is read back to front: with three bytes, index 0 reads offsets[2]. Each
                // byte plus length picks a table char, and offset is subtracted from its code.
                state.length = offsets!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] =
                        (table!![offsets[state.length - 1 - state.index] + length].code - offset).toChar()
                    // Nothing else in this loop changes state.index, so this reflected call, given
                    // state, is what moves decoding forward.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(-1829869348)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val advanceClass = ReflectionCache.loadClass(
                                5 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                Gravity.getAbsoluteGravity(0, 0) + 1489,
                                (Process.myTid() shr 22).toChar()
                            ) as Class<*>
                            val low: Byte = 0
                            val high = (low + 1).toByte()
                            val nameHolder = arrayOfNulls<Any>(1)
                            // Bytes 0, 1 and 0 give key 0 again, so this name is also one
                            // character.
                            decodeChars(low, high, (high - 1).toByte(), nameHolder)
                            method = advanceClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                output[0] = String(decoded)
                return
            }
            // The same scheme with chars as input, except that length is subtracted from each
            // char's code instead of added.
            if (flagB) {
                state.length = lengths!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] =
                        (table!![lengths[state.length - 1 - state.index].code - length].code - offset).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(-1829869348)
                        if (method == null) {
                            val classSeed = 4 - Gravity.getAbsoluteGravity(0, 0)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val advanceClass = ReflectionCache.loadClass(
                                classSeed,
                                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 1488,
                                KeyEvent.normalizeMetaState(0).toChar()
                            ) as Class<*>
                            val low: Byte = 0
                            val high = (low + 1).toByte()
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeChars(low, high, (high - 1).toByte(), nameHolder)
                            method = advanceClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                output[0] = String(decoded)
                return
            }
            // With neither flag set, codes is read back to front with length subtracted. On the
            // odd-step path the index is advanced here by one rather than through a reflected
            // call.
            state.length = codes!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                val step = slotA + 87
                slotB = step % 128
                val nextIndex: Int
                if (step % 2 == 0) {
                    decoded[state.index] =
                        (table!![codes[(state.length % 0) ushr state.index] shr length].code / offset).toChar()
                    nextIndex = state.index / 0
                } else {
                    decoded[state.index] =
                        (table!![codes[state.length - 1 - state.index] - length].code - offset).toChar()
                    nextIndex = state.index + 1
                }
                state.index = nextIndex
            }
            val text = String(decoded)
            val tail = slotA + 5
            slotB = tail % 128
            if (tail % 2 == 0) {
                throw NullPointerException()
            }
            output[0] = text
        }

        // Builds a reflective member name from the encoded byte table; the result goes to output[0].
        private fun decodeChars(offset: Byte, length: Byte, key: Byte, output: Array<Any?>) {
            val bytes = encodedBytes
            // value starts at 101 - 2 * length, table reads start at 3 - 3 * offset, and the name
            // holds 3 * key + 1 bytes; each later byte adds the next table entry to the previous
            // one.
            var value = 101 - length * 2
            var readIndex = 3 - offset * 3
            val last = key * 3
            val buffer = ByteArray(last + 1)
            var bufferIndex: Int
            if (bytes == null) {
                bufferIndex = 0
                value = readIndex + value
            } else {
                bufferIndex = 0
            }
            while (true) {
                readIndex++
                buffer[bufferIndex] = value.toByte()
                if (bufferIndex == last) {
                    // The high byte of 0 maps each byte to a char from 0 to 255.
                    output[0] = java.lang.String(buffer, 0).toString()
                    return
                }
                val next = bytes[readIndex]
                bufferIndex++
                value += next
            }
        }
    }
}
