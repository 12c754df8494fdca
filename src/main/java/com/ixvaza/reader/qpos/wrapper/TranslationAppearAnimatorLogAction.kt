/*
 * Function object that writes one decoded message to a log element. The invoke method and the
 * logDecrypted method each step two companion counters, stateA and stateB. logDecrypted chooses a
 * seed from the counters' parity, passes it to decryptString, interns the text that decryptString
 * leaves in result[0], and logs it. decryptString works through reflective methods cached in
 * ReflectionCache and looks up their names with decodeChunk. The companion initialiser sets the
 * key in value before it creates the shared instance, and decryptString reads that key for every
 * character.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method


import support.LambdaBase as ArityFunction
import support.DecoderState
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache
import kotlin.Unit

internal class TranslationAppearAnimatorLogAction : ArityFunction(1), Function1<LogElement, Any> {

    override fun invoke(logElement: LogElement): Any {
        val zero = 2 % 2
        stateA = (stateB + 67) % 128
        val parity = (stateB + 67) % 2
        logDecrypted(logElement)
        val unit = Unit
        stateB = (stateA + 71) % 128
        if ((stateA + 71) % 2 == 0) {
            throw NullPointerException()
        }
        return unit
    }

    private fun logDecrypted(logElement: LogElement) {
        val zero = 2 % 2
        stateA = (stateB + 33) % 128
        val parity = (stateB + 33) % 2
        Intrinsics.checkNotNullParameter(logElement, "")
        val decoded: Any?
        if (parity != 0) {
            val result = arrayOfNulls<Any>(1)
            decryptString(30811 % ExpandableListView.getPackedPositionGroup(1L), CharArray(0), result)
            decoded = result[0]
        } else {
            val result = arrayOfNulls<Any>(1)
            decryptString(26821 - ExpandableListView.getPackedPositionGroup(0L), CharArray(0), result)
            decoded = result[0]
        }
        // The cast assumes decryptString always stores a String, which it does on every path that
        // returns normally.
        logElement.log((decoded as String).intern())
        stateA = (stateB + 85) % 128
        if ((stateB + 85) % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Decodes the given characters through reflectively resolved callbacks; the text is stored in result[0].
    private fun decryptString(seed: Int, chars: CharArray, result: Array<Any?>) {
        // The DecoderState object carries seed and index and is handed to every reflective call,
        // which reads and updates it there.
        val state = DecoderState()
        state.seed = seed
        val length = chars.size
        // The first pass holds one long per input character; the second pass narrows each long to
        // a char, so only its low 16 bits reach the text.
        val values = LongArray(length)
        state.index = 0
        var exception: Throwable? = null
        outer@ while (true) {
            // Nothing in this method increments state.index, so each pass relies on the reflective
            // (state, state) call to move it forward. With no input characters both passes are
            // skipped and result[0] gets a zero-length string.
            if (state.index >= chars.size) {
                val decodedChars = CharArray(length)
                state.index = 0
                while (true) {
                    if (state.index >= chars.size) {
                        val str = String(decodedChars)
                        slotB = (slotA + 115) % 128
                        val parity = (slotA + 115) % 2
                        result[0] = str
                        return
                    }

                    // The second pass converts the character at the current index before the
                    // reflective call runs, so the conversion happens before any index update.
                    decodedChars[state.index] = values[state.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        // Reflective methods are resolved once, stored under a fixed integer key,
                        // and reused by later calls. All three lookup sites for this key request
                        // the same name and parameter shape.
                        var method = ReflectionCache.methods[-1484494165]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            // The three class-lookup arguments combine constants with platform
                            // getter results. Each lookup site builds them from different getters.
                            val type = ReflectionCache.loadClass(
                                AndroidCharacter.getMirror('0').code - 44,
                                1600 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                            ) as Class<*>
                            val b = 0.toByte()
                            val b2 = (b + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeChunk(b.toShort(), b2, (b2 - 1).toByte(), name)
                            // This name comes from decodeChunk with start 0, base 1 and count 0,
                            // so the name is built from a single byte and reads no source bytes.
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods[-1484494165] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (throwable: Throwable) {
                        // Any failure stops both loops. The throwable is rethrown at the end of
                        // the method instead of being returned.
                        exception = throwable
                        break@outer
                    }
                }
            }

            // With slotB at its initial value of 1, slotA becomes 2 and the parity is 0, so the
            // else branch runs.
            slotA = (slotB + 1) % 128
            if ((slotB + 1) % 2 != 0) {
                val position = state.index
                val ch = chars[state.index]
                val longValue = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    // The per-character method takes the character code as a primitive int plus
                    // the state twice and returns a Long that holds the raw value for that
                    // position.
                    args[0] = ch.code
                    var method = ReflectionCache.methods[-524510709]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            android.os.Process.getGidForName("") + 5,
                            1487 - AndroidCharacter.getMirror('0').code,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        ) as Class<*>
                        val b = 0.toByte()
                        val b2 = b
                        val name = arrayOfNulls<Any>(1)
                        decodeChunk(b.toShort(), b2, b2, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-524510709] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (throwable: Throwable) {
                    exception = throwable
                    break
                }
                // value (6052980846204835650) is smaller than the divisor, so the integer quotient
                // is 0 and this branch stores longValue unchanged.
                values[position] = longValue xor (value / 6424824549583974111L)
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods[-1484494165]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4,
                            1600 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val b = 0.toByte()
                        val b2 = (b + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeChunk(b.toShort(), b2, (b2 - 1).toByte(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-1484494165] = method
                    }
                    (method as Method).invoke(null, *args)
                    continue
                } catch (throwable: Throwable) {
                    exception = throwable
                }
            } else {
                val position = state.index
                val ch = chars[state.index]
                val longValue = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = ch.code
                    var method = ReflectionCache.methods[-524510709]
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val type = ReflectionCache.loadClass(
                            4 - View.MeasureSpec.getMode(0),
                            1439 - View.resolveSize(0, 0),
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                        ) as Class<*>
                        val b = 0.toByte()
                        val b2 = b
                        val name = arrayOfNulls<Any>(1)
                        decodeChunk(b.toShort(), b2, b2, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-524510709] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (throwable: Throwable) {
                    exception = throwable
                    break
                }
                // In this branch the per-character key is value XORed with a fixed constant, so
                // the stored long differs from the one the other branch would store.
                values[position] = longValue xor (value xor 0x59298fe33e296edfL)
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods[-1484494165]
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val type = ReflectionCache.loadClass(
                            4 - Color.red(0),
                            1601 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            Color.argb(0, 0, 0, 0).toChar()
                        ) as Class<*>
                        val b = 0.toByte()
                        val b2 = (b + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeChunk(b.toShort(), b2, (b2 - 1).toByte(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-1484494165] = method
                    }
                    (method as Method).invoke(null, *args)
                    continue
                } catch (throwable: Throwable) {
                    exception = throwable
                }
            }
            break
        }

        // Method.invoke wraps exceptions thrown inside the target in InvocationTargetException, so
        // the cause is rethrown when one exists. The !! holds because every path to this line
        // first sets exception.
        throw if (exception!!.cause != null) exception.cause!! else exception
    }

    // Builds a method name from encodedBytes and stores it in out[0].
    private fun decodeChunk(start: Short, base: Byte, count: Byte, out: Array<Any?>) {
        // Each output byte is a running sum. It starts at base * 2 + 100, and each following byte
        // adds one source byte, read from offset start * 4 + 4 onward.
        var current = base * 2 + 100
        var position = start * 4 + 4
        val source = encodedBytes
        // count * 3 + 1 bytes are produced. For example, count 1 yields 4 bytes: the starting
        // value followed by three cumulative additions.
        val bytes = ByteArray(count * 3 + 1)
        var index = -1
        // With no source, the start value shifts by count * 3 and the read offset moves by one.
        if (source == null) {
            current += count * 3
            position++
        }
        while (true) {
            index++
            bytes[index] = current.toByte()
            if (index != count * 3) {
                current += source!![position]
                position++
            } else {
                break
            }
        }
        // ISO-8859-1 maps each byte to exactly one char, so the name has the same length as the
        // byte array.
        out[0] = String(bytes, Charsets.ISO_8859_1)
    }
    companion object {
        @JvmField
        val instance: TranslationAppearAnimatorLogAction
        private val encodedBytes: ByteArray? = byteArrayOf()
        private var slotA: Int = 0
        private var slotB: Int = 1
        private var stateA: Int = 0
        private var stateB: Int = 1

        private var value: Long = 0L

        /**
         * initValue has to run before the instance exists, because decryptString reads value for
         * each character it decodes.
         */
        init {
            initValue()
            instance = TranslationAppearAnimatorLogAction()
            // The initialiser steps stateA once from stateB's initial value of 1, giving 126.
            stateA = (stateB + 125) % 128
            val parity = (stateB + 125) % 2
        }

        private fun initValue() {
            value = 6052980846204835650L
        }
    }
}
