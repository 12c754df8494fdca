/*
 * Supplies two singleton log callbacks that each build a message string when invoked and write it
 * to the LogElement they receive. The outer callback then passes the inner one to withLowerChild,
 * and the inner one logs a second message of its own. Each class keeps its text-building in its
 * companion: logElement picks the inputs, decode turns an encoded array into a String, and
 * readName assembles the names of helper methods that decode calls by reflection. Those helpers
 * are looked up through ReflectionCache once, stored in its methodCache under fixed integer keys
 * and reused afterwards. Counter pairs updated along the way stay within 0 to 127 through modulo
 * 128.
 */
package com.ixvaza.reader.gardazo

import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.math.sign
import support.ReflectionCache
import support.ReverseDecodeState
import support.ShiftDecodeState

/**
 * The constructor is private, so the companion's instance is the only object; invoking it logs the
 * outer message through the companion's logElement.
 */
internal class GardazoLogCallback private constructor() : (LogElement) -> Unit {

    override fun invoke(logger: LogElement) {
        // stateCounter and stateCounterAlt are also updated by logElement, but neither value feeds
        // into the logged text.
        val before = stateCounterAlt + 27
        stateCounter = before % 128
        logElement(logger)
        val after = stateCounter + 13
        stateCounterAlt = after % 128
        if (after % 2 == 0) throw NullPointerException()
    }

    /**
     * Nested callback with its own companion state; the outer logElement hands its instance to
     * withLowerChild, and invoking it logs a second message built by its own decode.
     */
    internal class GardazoChildLogCallback private constructor() : (LogElement) -> Unit {

        override fun invoke(logger: LogElement) {
            // counterB is read here and in logElement but only assigned at its declaration, so
            // these sums are the same on every call.
            val before = counterB + 27
            counterA = before % 128
            logElement(logger)
            val after = counterB + 21
            counterA = after % 128
            if (after % 2 != 0) throw NullPointerException()
        }

        companion object {
        /**
         * Table that readName walks, entry by entry, to build method names.
         */
        private val encodedData = byteArrayOf()
        private val encodedLength: Int
        /**
         * stateA and stateB are a counter pair that decode updates; both stay within 0 to 127.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var counterA: Int = 0
        private var counterB: Int = 1
        /**
         * Lookup table for decode; each entry is translated by reflection before any index is read
         * from it.
         */
        private var keyChars: CharArray = charArrayOf()
        /**
         * Selects the byte-array branch of decode when true.
         */
        private var reverseDecode: Boolean = true
        /**
         * Argument to the reflective method that yields the offset subtracted from every decoded
         * character.
         */
        private var keyInt: Int = -5208795
        /**
         * When reverseDecode is false, true selects the char-array branch and false the int-array
         * branch.
         */
        private var reverseOnly: Boolean = true
            @JvmField
            val instance: GardazoChildLogCallback

            /**
             * Property initializers and init blocks run in textual order, so these assignments are
             * the last values the fields get before first use.
             */
            init {
                keyChars = charArrayOf()
                reverseOnly = true
                keyInt = -5208795
                reverseDecode = true
                encodedLength = 0x3a

                // Built after the key fields are set; all its state lives in this companion.
                instance = com.ixvaza.reader.gardazo.GardazoLogCallback.GardazoChildLogCallback()

                val step = counterB + 73
                counterA = step % 128
                if (step % 2 != 0) throw NullPointerException()
            }

            // Builds a string by looking up key characters in reverse order of the given index array.
            private fun decode(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
                // Holds the loop index and length, and is also passed to the reflective stepper
                // that advances the index.
                val state = ReverseDecodeState()
                // First pass builds a translated copy of keyChars: each character goes through a
                // reflective char mapping, and every later lookup indexes this copy rather than
                // keyChars.
                var key = keyChars
                val mapped = CharArray(key.size)
                for (i in key.indices) {
                    val c = key[i]
                    val value = try {
                        // On a cache miss the class comes from ReflectionCache.loadClass with
                        // arguments computed from platform calls on constant inputs, and the
                        // resolved Method is stored under this key for all later calls.
                        var method = ReflectionCache.methodCache[398342046]
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = (ReflectionCache.loadClass(
                                10 - TextUtils.getOffsetBefore("", 0),
                                zoomControlsTimeout.sign + 73,
                                (View.resolveSize(0, 0) + 31282).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[398342046] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException;
                        // rethrowing its cause surfaces the original error, falling back to the
                        // wrapper when there is no cause.
                        throw e.cause ?: e
                    }
                    mapped[i] = value
                }
                key = mapped

                // keyOffset is produced by a second reflective method applied to keyInt, whose
                // name readName assembles before getMethod; it is subtracted from every looked-up
                // character below.
                val keyOffset = try {
                    var method = ReflectionCache.methodCache[-648424628]
                    if (method == null) {
                        val target = ReflectionCache.loadClass(
                            View.MeasureSpec.getMode(0) + 4,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 1435,
                            View.resolveSize(0, 0).toChar()
                        ) as Class<*>
                        val b = (-1).toByte()
                        val b1 = (-b).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        readName(b.toInt(), b1.toShort(), (b1 - 1).toByte().toInt(), nameOut)
                        method = target.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[-648424628] = method
                    }
                    (method as Method).invoke(null, keyInt) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // With reverseDecode true, as set at declaration and in init, the byte array is
                // used and the other two inputs may be null; otherwise ints is used when
                // reverseOnly is false, else chars.
                if (reverseDecode) {
                    val next = stateA + 1
                    stateB = next % 128
                    // bytes!! throws when a caller passes null on this branch.
                    state.length = bytes!!.size
                    val result = CharArray(state.length)
                    state.index = 0
                    // This loop never increments state.index itself; it moves on only through the
                    // reflective call below, which receives the state object.
                    while (state.index < state.length) {
                        // Reads the input back to front and adds offset to get a key index: with
                        // three bytes, index 0 reads bytes[2] and index 2 reads bytes[0]; the key
                        // character minus keyOffset is stored as a Char.
                        result[state.index] = key[bytes[state.length - 1 - state.index] + offset] - keyOffset
                        try {
                            var method = ReflectionCache.methodCache[-1829869348]
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val target = ReflectionCache.loadClass(
                                    5 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                    1489 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    (ViewConfiguration.getTapTimeout() shr 16).toChar()
                                ) as Class<*>
                                val b = (-1).toByte()
                                val b1 = (b + 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                readName(b.toInt(), b1.toShort(), b1.toInt(), nameOut)
                                method = target.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methodCache[-1829869348] = method
                            }
                            // Moves the state on to the next position.
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val decoded = String(result)
                    val check = stateB + 3
                    stateA = check % 128
                    if (check % 2 != 0) throw NullPointerException()
                    // The function returns nothing, so the text goes into out[0] for the caller to
                    // read and cast.
                    out[0] = decoded
                    return
                }

                if (!reverseOnly) {
                    state.length = ints!!.size
                    val result = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        // Same back-to-front lookup, but this branch subtracts offset from each
                        // int instead of adding it, and advances the index locally.
                        result[state.index] = key[ints[state.length - 1 - state.index] - offset] - keyOffset
                        state.index++
                    }
                    out[0] = String(result)
                    return
                }

                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Each char is used through its code minus offset as a key index; the index is
                    // again advanced only by the reflective call.
                    result[state.index] = key[chars[state.length - 1 - state.index].code - offset] - keyOffset
                    try {
                        var method = ReflectionCache.methodCache[-1829869348]
                        if (method == null) {
                            val target = ReflectionCache.loadClass(
                                4 - View.MeasureSpec.getMode(0),
                                View.MeasureSpec.getMode(0) + 1489,
                                (android.os.Process.getGidForName("") + 1).toChar()
                            ) as Class<*>
                            val b = (-1).toByte()
                            val b1 = (b + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            readName(b.toInt(), b1.toShort(), b1.toInt(), nameOut)
                            method = target.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1829869348] = method
                        }
                        // Moves the state on to the next position.
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val step = stateA + 93
                    stateB = step % 128
                }
                out[0] = String(result)
            }

            // Builds a method name from the encoded byte table.
            private fun readName(base: Int, step: Short, count: Int, out: Array<Any?>) {
                // Fills 1 - count*3 bytes: the first is step*2+99, and each later one subtracts
                // the next table entry, read from index base+5 onward; with count 0 one byte is
                // written and the table is not read.
                var value = step * 2 + 99
                var index = base + 4
                val data = encodedData
                val length = 1 - count * 3
                val nameBytes = ByteArray(length)
                var position = 0
                if (data == null) {
                    value = index + -length
                }
                while (true) {
                    val next = position + 1
                    nameBytes[position] = value.toByte()
                    if (next == length) {
                        // The String(byte[], hibyte) constructor puts hibyte, here 0, in the high
                        // half of each char, so every byte becomes one char.
                        out[0] = java.lang.String(nameBytes, 0)
                        return
                    }
                    index++
                    val b = data[index]
                    position = next
                    value += -b
                }
            }

            /**
             * Decodes the child message through the byte branch of decode and logs it interned, so
             * equal messages share one String instance.
             */
            private fun logElement(logger: LogElement) {
                val step = counterB + 43
                counterA = step % 128
                val out = arrayOfNulls<Any>(1)
                // Since counterB stays 1, step is 44 and even, so the second call runs, with
                // offset 126 minus the low byte of the modifier meta-state mask.
                if (step % 2 != 0) {
                    decode(KeyEvent.getModifierMetaStateMask().toByte() + 118, byteArrayOf(), null, null, out)
                } else {
                    decode(126 - KeyEvent.getModifierMetaStateMask().toByte(), byteArrayOf(), null, null, out)
                }
                logger.log((out[0] as String).intern())
            }
        }
    }

    companion object {
        /**
         * Table that this companion's readName walks to build method names.
         */
        private val encodedData = byteArrayOf()
        private val encodedLength: Int
        /**
         * Counter pair updated throughout decode; values stay within 0 to 127.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * Second argument to the reflective character mapping in decode; set once by initKeySeed
         * during class initialisation.
         */
        private var keySeed: Int = 0
        /**
         * Counter pair touched by invoke and logElement only.
         */
        private var stateCounter: Int = 0
        private var stateCounterAlt: Int = 1
        @JvmField
        val instance: GardazoLogCallback

        /**
         * Runs on first use of the class, fixing encodedLength and keySeed before the singleton is
         * built.
         */
        init {
            encodedLength = 218
            initKeySeed()
            instance = GardazoLogCallback()
            val step = stateCounter + 77
            stateCounterAlt = step % 128
        }

        // Shifts, maps, rotates and optionally reverses the given characters into a string.
        private fun decode(length: Int, shift: Int, reverse: Boolean, rotation: Int, chars: CharArray, out: Array<Any?>) {
            // Carries the index, current char and rotation, and is handed to the reflective
            // stepper that advances the loop.
            val state = ShiftDecodeState()
            var result = CharArray(length)
            state.index = 0
            // The index advances only when the reflective call near the end of each pass moves
            // state.index.
            while (state.index < length) {
                val step = stateA + 85
                stateB = step % 128
                state.current = chars[state.index]
                // Each input char is shifted by adding shift to its code, then replaced by the
                // reflective mapping of that code together with keySeed.
                result[state.index] = state.current + shift
                val position = state.index
                val c = result[position]
                val seed = keySeed
                val value = try {
                    // Resolved once and cached under this key; the class comes from
                    // ReflectionCache.loadClass and the method name from readName.
                    var method = ReflectionCache.methodCache[-697320721]
                    if (method == null) {
                        val target = ReflectionCache.loadClass(
                            MotionEvent.axisFromString("") + 5,
                            303 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                        ) as Class<*>
                        val b = (-1).toByte()
                        val b1 = (b + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        readName(b.toShort(), b1.toShort(), (b1 + 1).toByte(), nameOut)
                        method = target.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[-697320721] = method
                    }
                    (method as Method).invoke(null, c.code, seed) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[position] = value
                // The stepper is shared with the reversal loop below through the same cache key,
                // so whichever loop runs first resolves it.
                try {
                    var method = ReflectionCache.methodCache[-1901586004]
                    if (method == null) {
                        val length2 = PointF.length(0.0f, 0.0f)
                        val target = ReflectionCache.loadClass(
                            KeyEvent.normalizeMetaState(0) + 39,
                            407 - (if (length2 > 0.0f) 1 else if (length2 == 0.0f) 0 else -1),
                            (android.os.Process.myPid() shr 22).toChar()
                        ) as Class<*>
                        val b = (-1).toByte()
                        val b1 = (b + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        readName(b.toShort(), b1.toShort(), b1, nameOut)
                        method = target.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1901586004] = method
                    }
                    // Moves the state on to the next position.
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = stateA + 41
                stateB = next % 128
            }
            // Rotates left by rotation places: for length 5, 'abcde' and rotation 2, copy[0..2)
            // fills the last two slots and copy[2..5) the front, giving 'cdeab'; a rotation larger
            // than length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Optional reversal after rotation, again stepping the index via reflection;
            // logElement passes false, so it is skipped there.
            if (reverse) {
                val step = stateB + 25
                stateA = step % 128
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val next = stateB + 105
                    stateA = next % 128
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method = ReflectionCache.methodCache[-1901586004]
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val target = ReflectionCache.loadClass(
                                39 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                406 - TextUtils.indexOf("", '0'),
                                (zoomControlsTimeout.sign - 1).toChar()
                            ) as Class<*>
                            val b = (-1).toByte()
                            val b1 = (b + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            readName(b.toShort(), b1.toShort(), b1, nameOut)
                            method = target.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1901586004] = method
                        }
                        // Moves the state on to the next position.
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // As in the child, the text is returned through out[0] rather than a return value.
            val decoded = String(result)
            val check = stateB + 7
            stateA = check % 128
            if (check % 2 != 0) throw NullPointerException()
            out[0] = decoded
        }

        // Builds a method name from the encoded byte table.
        private fun readName(base: Short, step: Short, count: Byte, out: Array<Any?>) {
            // Fills 1 - step*3 bytes: the first is 73 - count and each later one subtracts the
            // next table entry, read from index base+5 onward; with step 0 one byte is written and
            // the table is not read.
            val scaled = step * 3
            var index = base + 4
            val data = encodedData
            var value = 73 - count
            val nameBytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            if (data == null) {
                value = -index + value
            }
            while (true) {
                index++
                nameBytes[position] = value.toByte()
                if (position == last) {
                    out[0] = java.lang.String(nameBytes, 0)
                    return
                }
                position++
                value = -data[index] + value
            }
        }

        /**
         * Only writer of keySeed, called once from the companion's init.
         */
        private fun initKeySeed() {
            keySeed = 1640644348
        }

        /**
         * Builds the outer message, logs it, then passes the child callback's instance to
         * withLowerChild on the same element.
         */
        private fun logElement(element: LogElement) {
            val step = stateCounter + 23
            stateCounterAlt = step % 128
            val complexToFloat = TypedValue.complexToFloat(0)
            // complexToFloat(0) is 0.0f, so the sign term is 0 and length is 37.
            val length = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 37
            val shift = KeyEvent.getModifierMetaStateMask().toByte() + 142
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // elapsedRealtimeNanos counts up from boot, so its sign is 1 and rotation is 15;
            // decode then rotates the 37 characters left by 15.
            val rotation = 16 - elapsedRealtimeNanos.sign
            val out = arrayOfNulls<Any>(1)
            // reverse is false, so decode only shifts, maps and rotates.
            decode(length, shift, false, rotation, charArrayOf(), out)
            element.run {
                // intern() returns the pooled canonical copy of the decoded text.
                log((out[0] as String).intern())
                withLowerChild(GardazoLogCallback.GardazoChildLogCallback.instance)
            }
            val next = stateCounter + 59
            stateCounterAlt = next % 128
        }
    }
}
