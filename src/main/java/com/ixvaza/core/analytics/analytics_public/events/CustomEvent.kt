/*
 * CustomEvent holds an event name and a parameter Bundle and exposes them through properties,
 * destructuring operators, copy, equals, hashCode and toString. Almost every one of these members
 * also moves two counters, stateA and stateB, that live in the companion object and are shared by
 * all instances; each update keeps them in 0..127 through % 128, and several branches depend on
 * whether a sum is even. toString builds its text from three pieces made by decodeString and
 * places the name and the Bundle between them. decodeString resolves its per-char methods by
 * reflection, caches them in ReflectionCache, and gets their method names from decodeName.
 */
package com.ixvaza.core.analytics.analytics_public.events

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionCache

/**
 * When no Bundle is passed, each instance gets its own new empty Bundle as its parameters.
 */
class CustomEvent(
    private val eventName: String,
    private val eventParams: Bundle = Bundle()
) : Event {

    /**
     * Returns the stored name unchanged; the only side effect is moving the shared counters, first
     * into stateB and then into stateA.
     */
    val name: String
        get() {
            val first = stateA + 11
            stateB = first % 128
            val value = eventName
            val second = stateB + 109
            stateA = second % 128
            if (second % 2 == 0) {
                val unreachable = 94 / 0
            }
            return value
        }

    /**
     * Returns the same Bundle object held by the event, not a copy, so changes made through it
     * show up in this event.
     */
    val params: Bundle
        get() {
            var state = stateB
            val first = state + 67
            stateA = first % 128
            val bundle: Bundle
            if (first % 2 == 0) {
                bundle = eventParams
                val unreachable = 86 / 0
            } else {
                bundle = eventParams
            }
            state += 117
            stateA = state % 128
            return bundle
        }

    /**
     * The result is laid out as first piece, name, second piece, Bundle text, third piece, in that
     * order.
     */
    override fun toString(): String {
        val name = eventName
        val params = eventParams
        val builder = StringBuilder()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // compareTo yields -1, 0 or 1, so the first length is 17, 18 or 19 depending on the sign
        // of the uptime.
        val firstLength = 18 - elapsedRealtime.compareTo(0L)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val firstOffset = zoomControlsTimeout.compareTo(0L) + 122
        val firstRotation = KeyEvent.keyCodeFromString("") + 12
        val firstPart = arrayOfNulls<Any>(1)
        decodeString(firstLength, firstOffset, true, firstRotation, charArrayOf(), firstPart)
        val withName = builder.append((firstPart[0] as String).intern()).append(name)
        val secondLength = TextUtils.getTrimmedLength("") + 9
        val minVolume = AudioTrack.getMinVolume()
        // The minimum volume is turned into its sign (-1, 0 or 1) before 111 is added, so the
        // offset falls between 110 and 112.
        val secondOffset = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 111
        val secondRotation = 2 - (ViewConfiguration.getScrollBarSize() shr 8)
        val secondPart = arrayOfNulls<Any>(1)
        decodeString(secondLength, secondOffset, true, secondRotation, charArrayOf(), secondPart)
        val withParams = withName.append((secondPart[0] as String).intern()).append(params)
        val uptimeMillis = SystemClock.uptimeMillis()
        val thirdLength = uptimeMillis.compareTo(0L)
        // Color.blue(0) and Color.red(0) are both 0, so the offset is 66 and the rotation is 1.
        val thirdOffset = 66 - Color.blue(0)
        val thirdRotation = Color.red(0) + 1
        val thirdPart = arrayOfNulls<Any>(1)
        decodeString(thirdLength, thirdOffset, false, thirdRotation, charArrayOf('\u0000'), thirdPart)
        // intern() returns the pooled String with the same content.
        val result = withParams.append((thirdPart[0] as String).intern()).toString()
        val next = stateA + 123
        stateB = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun hashCode(): Int {
        val first = stateA + 43
        stateB = first % 128
        var result = eventName.hashCode()
        // Uses the usual 31 * h(name) + h(params) mix, so two events whose name and Bundle compare
        // equal produce the same hash, which matches equals.
        result = 31 * result + eventParams.hashCode()
        val second = stateB + 97
        stateA = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val next = stateA + 117
            stateB = next % 128
            return true
        }
        if (other !is CustomEvent) {
            return false
        }
        if (eventName != other.eventName) return false
        // The Bundle is compared with !=, which uses Bundle's own equals; when the content is the
        // same but the instances differ, the result depends on that equals and not on the keys.
        if (eventParams != other.eventParams) {
            val first = stateB + 13
            stateA = first % 128
            val second = stateA + 3
            stateB = second % 128
            return false
        }
        return true
    }

    /**
     * Both defaults are taken from the current event, so copy() with no arguments returns a new
     * event that shares the same Bundle instance.
     */
    fun copy(name: String = eventName, params: Bundle = eventParams): CustomEvent {
        val event = CustomEvent(name, params)
        val next = stateB + 1
        stateA = next % 128
        if (next % 2 == 0) {
            val unreachable = 67 / 0
        }
        return event
    }

    /**
     * component1 and component2 enable destructuring such as val (n, p) = event, giving the name
     * and then the Bundle.
     */
    operator fun component2(): Bundle {
        val state = stateB
        val first = state + 27
        stateA = first % 128
        val bundle = eventParams
        val second = state + 103
        stateA = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
        return bundle
    }

    operator fun component1(): String {
        val next = stateA + 121
        stateB = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return eventName
    }

    companion object {
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed: Int = 212
        private var decodeSeed: Int = 0
        private var decodeState: Int = 1
        private var stateB: Int = 0
        private var stateA: Int = 1
        /**
         * Passed as the second argument of each per-char transform in decodeString.
         */
        private var charKey: Int = 1640644297

        // Builds a string from encoded chars; the per-char transform and the index step are resolved through reflection
        private fun decodeString(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            encoded: CharArray,
            out: Array<Any?>
        ) {
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            // The loop has no increment of its own, so it ends only because the reflected call at
            // the bottom of each pass moves state.index forward.
            while (state.index < length) {
                state.current = encoded[state.index]
                // Each char starts as offset plus the code of the matching encoded char, and then
                // it is overwritten with the transformed value.
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val encodedChar = result[position]
                val key = charKey
                val decodedChar: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = encodedChar.code
                    // On a cache miss, the owner class is loaded and a static method taking two
                    // ints is found by name and stored, so later chars and later calls skip the
                    // lookup.
                    var method: Any? = ReflectionCache.methods.get(-697320721)
                    if (method == null) {
                        // TextUtils.lastIndexOf on an empty string returns -1, so classId
                        // evaluates to 4.
                        val classId = 3 - TextUtils.lastIndexOf("", '0')
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val owner = ReflectionCache.loadClass(
                            classId,
                            elapsedRealtimeNanos.compareTo(0L) + 302,
                            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val seedOffset = (seed - 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        // seed 0 gives seedOffset -1 and a length argument of 0, so decodeName
                        // builds a one-char name.
                        decodeName(seed, seedOffset.toInt(), (seedOffset + 1).toByte().toInt(), names)
                        method = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-697320721, method)
                    }
                    // The method is invoked with a null receiver, so it must be static, and its
                    // result must be a Char or the cast fails.
                    decodedChar = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps an exception thrown by the invoked method in
                    // InvocationTargetException; rethrowing the cause passes on the original
                    // exception.
                    throw e.cause ?: e
                }
                result[position] = decodedChar
                try {
                    val args = arrayOf<Any?>(state, state)
                    // This shares its cache key with the lookup in the reverse loop, so whichever
                    // loop runs first resolves the method and the other reuses it.
                    var method: Any? = ReflectionCache.methods.get(-1901586004)
                    if (method == null) {
                        val classId = KeyEvent.getDeadChar(0, 0) + 39
                        val nameOffset = 407 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionCache.loadClass(
                            classId,
                            nameOffset,
                            (packedPosition.compareTo(0L) + 1).toChar()
                        ) as Class<*>
                        val seed: Byte = 1
                        val seedOffset = (-seed).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeName(seed, seedOffset.toInt(), (seedOffset + 1).toByte().toInt(), names)
                        method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift: the first shift chars move to the end, so "abcd" with
            // rotation 1 becomes "bcda"; a shift larger than length makes arraycopy throw.
            if (rotation > 0) {
                val next = decodeSeed + 121
                decodeState = next % 128
                state.shift = rotation
                val rotated = CharArray(length)
                System.arraycopy(result, 0, rotated, 0, length)
                System.arraycopy(rotated, 0, result, length - state.shift, state.shift)
                System.arraycopy(rotated, state.shift, result, 0, length - state.shift)
            }
            // Reverses the array, so "bcda" becomes "adcb"; the index again advances only through
            // the reflected call.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                val next = decodeSeed + 11
                decodeState = next % 128
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionCache.methods.get(-1901586004)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                Gravity.getAbsoluteGravity(0, 0) + 39,
                                407 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                            ) as Class<*>
                            val seed: Byte = 1
                            val seedOffset = (-seed).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeName(seed, seedOffset.toInt(), (seedOffset + 1).toByte().toInt(), names)
                            method = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The decoded text is handed back through out[0], because the function has no return
            // value.
            out[0] = String(result)
        }

        /**
         * Writes size bytes, where size is length * 4 + 1; each byte after the first is the
         * previous value minus the next byte of nameBytes, read from offset + 5 onward.
         */
        private fun decodeName(seed: Byte, offset: Int, length: Int, out: Array<Any?>) {
            var position = offset + 4
            val size = length * 4 + 1
            val source = nameBytes
            // With seed 0 or 1 the first byte written is seed + 72, and the callers pass a length
            // of 0, so size is 1 and the loop returns before it reads nameBytes.
            var value = seed + 72
            val bytes = ByteArray(size)
            val written: Int
            if (source == null) {
                written = 0
                value = position + -size
            } else {
                written = 0
            }
            var count = written
            while (true) {
                position++
                bytes[count] = value.toByte()
                if (++count == size) {
                    // Each byte becomes one char with a zero high byte
                    out[0] = String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                value += -source[position]
            }
        }
    }
}
