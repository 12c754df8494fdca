/*
 * Builds the string stored in defaultViewCartEventName when the companion object is initialized,
 * by decoding characters through helper methods looked up by reflection. The first init block sets
 * xorKey; the name initializer then calls decryptChars. For each character, decryptChars gets a
 * long from one reflected method, masks it, and steps a shared DecryptionState through a second
 * reflected method. decodeBytes supplies the method names for those lookups. Each resolved Method
 * is kept in ReflectionRegistry.methodCache under an integer key, so the reflective lookup runs
 * only on a cache miss.
 */
package com.ixvaza.core.analytics.analytics_public.events

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.DecryptionState
import support.ReflectionRegistry
import java.lang.reflect.Method

class ViewCartEvent : Event {

    companion object {

        private val encodedBytes: ByteArray = byteArrayOf()
        /**
         * Set only by initXorKey and read by decryptChars as part of the per-character mask, so it
         * must hold its value before any decoding starts.
         */
        private var xorKey: Long = 0
        private val keyByte: Int = 236
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var slotA: Int = 0
        private var slotB: Int = 1

        /**
         * Companion initializers run in source order, so this block runs before the name
         * initializer below reads xorKey.
         */
        init {
            initXorKey()
        }

        // The event name is kept encoded and decoded when the class is loaded.
        @JvmField
        val defaultViewCartEventName: String = run {
            val decodeStage1Arg = AndroidCharacter.getMirror('0').code + 7171
            val encoded = charArrayOf()
            // One-slot out parameter: decryptChars writes the resulting String into index 0.
            val decoded = arrayOfNulls<Any>(1)
            decryptChars(decodeStage1Arg, encoded, decoded)
            (decoded[0] as String).intern()
        }

        init {
            val counter = slotB + 93
            slotA = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        private fun initXorKey() {
            xorKey = 7810517884481215401L
        }

        // Decodes the given characters through reflectively resolved helpers and stores the string in result[0].
        @JvmStatic
        private fun decryptChars(
            key: Int,
            encoded: CharArray,
            result: Array<Any?>,
        ) {
            // A single state object carries the key and the current index, and both reflected
            // calls receive it as their two object arguments.
            val state = DecryptionState()
            state.key = key
            val length = encoded.size
            val values = LongArray(length)
            state.index = 0
            // Nothing in this loop body changes state.index directly, so the loop moves forward
            // only through the reflected stepping call updating the shared state.
            while (state.index < encoded.size) {
                val firstCounter = stateA + 7
                stateB = firstCounter % 128
                val index = state.index
                val c = encoded[state.index]
                val value = try {
                    // On a cache miss the class and method name are worked out and the Method is
                    // stored, so later characters and later calls reuse it.
                    var method = ReflectionRegistry.methodCache.get(-524510709)
                    if (method == null) {
                        val first = 3 - TextUtils.indexOf("", '0')
                        val second = 1439 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // For a positive clock reading the sign expression gives 1, so the third
                        // argument becomes char 0.
                        val cls = ReflectionRegistry.resolveClass(
                            first,
                            second,
                            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        // With lengthSeed 0, decodeBytes returns a name one character long.
                        decodeBytes(0, 1, 0, name)
                        // The helper is static and takes an int and two objects, which is why it
                        // is invoked with a null receiver.
                        method = cls.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionRegistry.methodCache.put(-524510709, method)
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                    // cause surfaces the helper's own exception instead of the wrapper.
                    throw e.cause ?: e
                }
                // The mask is the stored key XORed with a fixed constant, and it is applied to
                // every character's long in the same way.
                values[index] = value xor (xorKey xor 0x59298fe33e296edfL)
                try {
                    var method = ReflectionRegistry.methodCache.get(-1484494165)
                    if (method == null) {
                        val first = 4 - Color.green(0)
                        val second = Color.rgb(0, 0, 0) + 16778816
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val cls = ReflectionRegistry.resolveClass(
                            first,
                            second,
                            ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, name)
                        // This stepping method takes two objects and receives the same state for
                        // both. Its result is ignored, so only its effect on the state matters.
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val charArray = CharArray(length)
            // The index is reset so the stepping call can walk the array a second time while the
            // masked values are turned into characters.
            state.index = 0
            val secondCounter = stateA + 101
            stateB = secondCounter % 128
            if (secondCounter % 2 == 0) {
                val quotient = 5 / 3
            }
            while (state.index < encoded.size) {
                val step = stateB + 87
                stateA = step % 128
                if (step % 2 != 0) {
                    charArray[state.index] = values[state.index].toInt().toChar()
                    try {
                        var method = ReflectionRegistry.methodCache.get(-1484494165)
                        if (method == null) {
                            val first = (ViewConfiguration.getEdgeSlop() shr 16) + 4
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val cls = ReflectionRegistry.resolveClass(
                                first,
                                1600 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                                KeyEvent.keyCodeFromString("").toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(0, 0, 0, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionRegistry.methodCache.put(-1484494165, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // toInt().toChar() keeps only the low 16 bits of the masked long.
                charArray[state.index] = values[state.index].toInt().toChar()
                try {
                    var method = ReflectionRegistry.methodCache.get(-1484494165)
                    if (method == null) {
                        val cls = ReflectionRegistry.resolveClass(
                            4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            1600 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (MotionEvent.axisFromString("") + 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 0, name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The String covers the whole array, so any slot the loop did not write stays char 0.
            result[0] = String(charArray)
        }

        // Builds a reflective method name from the encoded bytes and stores it in result[0].
        @JvmStatic
        private fun decodeBytes(
            lengthSeed: Int,
            valueSeed: Int,
            offsetSeed: Int,
            result: Array<Any?>,
        ) {
            // The first byte is 102 minus twice valueSeed, and each later byte is the previous
            // value minus the next source byte.
            var value = 102 - valueSeed * 2
            val source = encodedBytes
            val scaledLength = lengthSeed * 4
            // Reading of source starts at 4*offsetSeed + 4.
            var offset = offsetSeed * 4 + 4
            // The output length is 1 - 4*lengthSeed. With lengthSeed 0 it holds one byte, and
            // lastIndex is 0.
            val bytes = ByteArray(1 - scaledLength)
            val lastIndex = 0 - scaledLength
            var position = -1
            if (source == null) {
                value = lastIndex + -offset
                offset++
                position = -1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                // When the first write already reaches lastIndex, as with lengthSeed 0, the method
                // returns without ever reading source.
                if (position == lastIndex) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value.
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // value stays an Int and is cut down with toByte only when written, so values
                // outside the byte range wrap.
                value += -source[offset]
                offset++
            }
        }
    }
}
