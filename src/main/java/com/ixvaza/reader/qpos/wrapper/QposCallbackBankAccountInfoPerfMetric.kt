/*
 * When invoked with a LogElement, this function object logs a Hashtable and a PIN data object
 * through logSensitive, each under a label that decodeText rebuilds on every call. decodeText
 * first maps each char of the companion's charKeys table through a static method found by
 * reflection. It then walks the encoded input from its end, using each entry plus a shift as an
 * index into that mapped table and subtracting a salt that another reflected method derives from
 * saltInt. Reflected methods are cached in ReflectionCache.methods under fixed integer keys, so
 * each lookup runs only when its key is missing. All cursor and state fields live in the companion
 * and are shared by every instance.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoPinData
import java.lang.reflect.Method
import java.util.Hashtable
import kotlin.jvm.internal.Lambda
import support.CharDecoderState
import support.ReflectionCache

/**
 * Holds the two values that invoke passes to logSensitive; neither is modified here.
 */
internal class QposCallbackBankAccountInfoPerfMetric(
    private val sensitiveMap: Hashtable<String, String>,
    private val pinData: GardazoPinData
) : Lambda<Unit>(1), Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        // stateB is private to this companion and never assigned, so counter is 1 + 51 = 52,
        // stateA becomes 52, and the parity check after logging sees an even value.
        val counter = stateB + 51
        stateA = counter % 128
        logSensitiveData(element)
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun logSensitiveData(element: LogElement) {
        stateA = (stateB + 87) % 128
        val maxVolume = AudioTrack.getMaxVolume()
        // The sign of AudioTrack.getMaxVolume is folded into -1, 0 or 1; the platform maximum is
        // positive, so the shift is 128 - 1 = 127.
        val firstShift = 128 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val firstEncoded = ByteArray(0)
        val firstOut = arrayOfNulls<Any?>(1)
        decodeText(firstShift, firstEncoded, null, null, firstOut)
        // decodeText fills out[0] before this cast; the label is interned and logged with the
        // hashtable as its sensitive payload.
        element.logSensitive((firstOut[0] as String).intern(), sensitiveMap)
        // Color.red(0) extracts the red byte of 0, which is 0, so this shift is also 127.
        val secondShift = Color.red(0) + 127
        val secondEncoded = ByteArray(0)
        val secondOut = arrayOfNulls<Any?>(1)
        decodeText(secondShift, secondEncoded, null, null, secondOut)
        element.logSensitive((secondOut[0] as String).intern(), pinData)
        stateA = (stateB + 93) % 128
    }

    /**
     * charKeys is the lookup table every branch of decodeText indexes, useForward and useReverse
     * choose which input array is read, and saltInt is the input from which the per-char salt is
     * derived.
     */
    companion object {
        private val keyBytes: ByteArray = byteArrayOf()
        private const val keyBase = 46
        private var cursorA = 0
        private var cursorB = 1
        private var stateA = 0
        private var stateB = 1
        private var charKeys: CharArray? = charArrayOf()
        private var useReverse = true
        private var saltInt = -5208642
        private var useForward = true

        // Decodes an obfuscated string from one of the encoded arrays and stores it in out[0]
        private fun decodeText(shift: Int, bs: ByteArray?, cs: CharArray?, ints: IntArray?, out: Array<Any?>) {
            // state carries the loop index and length, and it is the only argument passed to the
            // reflected helper that runs once per output char.
            val state = CharDecoderState()
            var chars: CharArray? = charKeys
            // Each char of charKeys is passed through a reflected static Int-to-Char method, and
            // the mapped copy replaces the local table; charKeys itself is left as it is.
            if (chars != null) {
                val length = chars.size
                val decoded = CharArray(length)
                for (i in 0 until length) {
                    cursorB = (cursorA + 65) % 128
                    val c = chars[i]
                    val decodedChar: Char = try {
                        val args: Array<Any?> = arrayOf(c.code)
                        // The Method is cached under a fixed key, so the class load and getMethod
                        // below run only when that key is missing from ReflectionCache.methods.
                        var method = ReflectionCache.methods.get(398342046)
                        if (method == null) {
                            // getEdgeSlop is a small pixel count, so shifting it right by 16
                            // leaves 0 and the index is 10; indexOf on an empty string returns -1,
                            // giving 74.
                            val classIndex = 10 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val classOffset = TextUtils.indexOf("", '0') + 75
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            // The zoom-controls timeout is positive and folds to 1, so the char
                            // argument is 31282.
                            method = (ReflectionCache.loadClass(classIndex, classOffset, (31283 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(398342046, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps whatever the target throws in an
                        // InvocationTargetException; rethrowing its cause surfaces the target's
                        // own exception, while a throwable with no cause propagates unchanged.
                        throw e.cause ?: e
                    }
                    decoded[i] = decodedChar
                }
                chars = decoded
            }
            val salt = saltInt
            // saltValue is computed once per call and subtracted from, or in one path multiplied
            // into, every output char.
            val saltValue: Int = try {
                val args: Array<Any?> = arrayOf(salt)
                var method = ReflectionCache.methods.get(-648424628)
                if (method == null) {
                    // Color.green(0) is 0, so the class index is 4, and the positive max volume
                    // makes the second argument 1435.
                    val classIndex = Color.green(0) + 4
                    val maxVolume = AudioTrack.getMaxVolume()
                    val targetClass = ReflectionCache.loadClass(
                        classIndex, 1436 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                    ) as Class<*>
                    val b: Byte = -1
                    val b1 = (b + 1).toByte()
                    val nameHolder: Array<Any?> = arrayOfNulls(1)
                    // b is -1 and b1 is 0, so decodeLiteral runs with offset -1, seed 0 and size 0
                    // and returns the method name used in the lookup below.
                    decodeLiteral(b.toInt(), b1, b1.toInt(), nameHolder)
                    method = targetClass.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-648424628, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // While useForward is set, only bs is read and the method returns from this branch, so
            // cs and ints may be null here.
            if (useForward) {
                cursorA = (cursorB + 35) % 128
                // bs must be non-null on this path; the !! throws a NullPointerException
                // otherwise.
                state.length = bs!!.size
                val decoded = CharArray(state.length)
                state.index = 0

                while (state.index < state.length) {
                    cursorA = (cursorB + 107) % 128
                    // bs is read from its last byte to its first, so the output reverses the input
                    // order; for example, byte -100 with shift 127 reads table entry 27, and the
                    // salt is then subtracted from that char's code.
                    decoded[state.index] = (chars!![bs[state.length - 1 - state.index] + shift].code - saltValue).toChar()
                    try {
                        // Nothing in this loop body changes state.index itself; the reflected call
                        // that receives state is the only step that can move it toward
                        // state.length.
                        val args: Array<Any?> = arrayOf(state, state)
                        var method = ReflectionCache.methods.get(-1829869348)
                        if (method == null) {
                            // Color.red(0) is 0 and complexToFloat(0) is 0.0, so the loader
                            // receives index 4 and 1489.
                            val classIndex = Color.red(0) + 4
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val targetClass = ReflectionCache.loadClass(
                                classIndex, 1489 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                (-1 - android.os.Process.getGidForName("")).toChar()
                            ) as Class<*>

                            val b: Byte = -1
                            val b1 = (-b).toByte()
                            val nameHolder: Array<Any?> = arrayOfNulls(1)
                            // With b -1 and b1 1, decodeLiteral gets offset -1, seed 1 and size 0.
                            decodeLiteral(b.toInt(), b1, (b1 - 1), nameHolder)
                            method = targetClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val text = String(decoded)
                cursorB = (cursorA + 17) % 128
                out[0] = text
                return
            }
            // Once useForward is clear, a clear useReverse selects the ints path and a set
            // useReverse falls through to the cs path.
            if (!useReverse) {
                state.length = ints!!.size
                val decoded = CharArray(state.length)
                state.index = 0

                while (state.index < state.length) {
                    val step = cursorB + 41
                    cursorA = step % 128
                    val nextIndex: Int
                    if (step % 2 != 0) {
                        decoded[state.index] = (chars!![ints[state.length % 1 / state.index] % shift].code * saltValue).toChar()
                        nextIndex = state.index
                    } else {
                        // The even-step path reads ints from its end, subtracts the shift to form
                        // the table index, and advances the index by one.
                        decoded[state.index] = (chars!![ints[state.length - 1 - state.index] - shift].code - saltValue).toChar()
                        nextIndex = state.index + 1
                    }
                    state.index = nextIndex
                }
                out[0] = String(decoded)
                return
            }
            // On the cs path, each char code minus shift indexes the table, cs is read back to
            // front, and the index again advances only through the reflected call.
            state.length = cs!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            cursorB = (cursorA + 123) % 128
            while (state.index < state.length) {
                decoded[state.index] = (chars!![cs[state.length - 1 - state.index].code - shift].code - saltValue).toChar()

                try {
                    val args: Array<Any?> = arrayOf(state, state)
                    var method = ReflectionCache.methods.get(-1829869348)
                    if (method == null) {
                        // resolveSizeAndState(0, 0, 0) is 0 and getMaxKeyCode shifted right by 16
                        // is 0, so this resolves to index 4 and 1489 and shares the forward
                        // branch's cache key.
                        val targetClass = ReflectionCache.loadClass(
                            View.resolveSizeAndState(0, 0, 0) + 4,
                            1489 - (KeyEvent.getMaxKeyCode() shr 16),
                            TextUtils.getTrimmedLength("").toChar()
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (-b).toByte()
                        val nameHolder: Array<Any?> = arrayOfNulls(1)
                        decodeLiteral(b.toInt(), b1, (b1 - 1), nameHolder)
                        method = targetClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1829869348, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cursorA = (cursorB + 59) % 128
            }
            out[0] = String(decoded)

        }

        // Builds a method name from keyBytes and stores it in out[0]
        private fun decodeLiteral(offset: Int, seed: Byte, size: Int, out: Array<Any?>) {
            // Writes 1 - 3 * size bytes, starting from acc = 101 - 2 * seed; for each further
            // byte, the next keyBytes entry is subtracted from acc, and the first read is
            // keyBytes[offset + 5] because pos is incremented before use.
            var pos: Int
            val bs: ByteArray? = keyBytes
            pos = offset + 4

            var acc = 101 - seed * 2

            val scaled = size * 3
            // The buffer length is positive only for size 0 or below; at size 0, which every
            // caller here passes, it holds one byte, last is 0, and keyBytes is never read.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled

            var k: Int
            if (bs == null) {
                acc = -acc + last
                k = 0
            } else {
                k = 0
            }
            while (true) {
                bytes[k] = acc.toByte()

                // Checking k against last before reading keyBytes keeps the one-byte case from
                // indexing the table.
                if (k == last) break

                // Avanzar al siguiente paso
                pos++
                k++

                // Actualizar el acumulador
                acc = -bs!![pos] + acc
            }
            // ISO-8859-1 maps each byte to exactly one char in the 0-255 range, so the name has
            // one char per buffer byte.
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }
    }

}
