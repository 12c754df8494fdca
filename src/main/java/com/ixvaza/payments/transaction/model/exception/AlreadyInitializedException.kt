/*
 * Supplies the message for an IllegalStateException subclass by rebuilding it from char data
 * whenever the exception is constructed. message() passes a length, shift offset, rotation and
 * reverse flag to decodeChars. decodeChars shifts each char, mixes it with keyC through a static
 * method found by reflection, then rotates the array and mirrors it. Each reflected method is
 * resolved on first use through ReflectionSupport.loadClass, named by decodeString from
 * encryptedBytes, and kept in ReflectionSupport.methodCache under a fixed integer key, so later
 * calls skip the lookup.
 */
package com.ixvaza.payments.transaction.model.exception

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.CharDecodeState
import support.ReflectionSupport
import java.lang.reflect.Method

/**
 * message() runs while the superclass constructor argument is evaluated, so anything the reflected
 * calls throw surfaces as a failure to construct this exception.
 */
class AlreadyInitializedException : IllegalStateException(message()) {
    companion object {
        /**
         * Source bytes that decodeString folds into its running value, one per output byte after
         * the first, read from index 4 - start * 4 onward.
         */
        private val encryptedBytes = byteArrayOf()
        /**
         * decodeShift - 3 is 0, so every decodeString call in this file asks for count 0, which
         * writes a single byte and reads no source byte.
         */
        private val decodeShift = 3
        private var opaqueResult = 0
        /**
         * opaqueSeed is read to choose between the two copy branches of the reversal: the parity
         * of opaqueSeed + 13 picks the branch.
         */
        private var opaqueSeed = 1
        /**
         * Passed as the second int argument to the reflected char-mixing method for every
         * character.
         */
        private var keyC = 1640644290

        // Offsets and key-mixes each input char, then rotates and optionally reverses the result into out[0].
        @JvmStatic
        private fun decodeChars(length: Int, offset: Int, reverse: Boolean, rotation: Int, input: CharArray, out: Array<Any?>) {
            val unusedRemainder = 2 % 2
            val state = CharDecodeState()
            var chars = CharArray(length)
            state.index = 0
            // Each pass handles one input char; the loop ends only through the return once
            // state.index reaches length, and state.index is advanced only by the reflected
            // (state, state) call at the end of the pass.
            while (true) {
                if (state.index >= length) {
                    // Rotates left by rotation places: for length 5 and rotation 2, "abcde"
                    // becomes "cdeab", because copy[0..2) goes to the tail and copy[2..5) to the
                    // front. rotation must lie within 0..length or arraycopy throws.
                    if (rotation > 0) {
                        state.rotation = rotation
                        val copy = CharArray(length)
                        System.arraycopy(chars, 0, copy, 0, length)
                        System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                        System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
                    }
                    // The reversal fills a fresh array and swaps it in only after every position
                    // is written, so reads keep coming from the unreversed chars.
                    if (reverse) {
                        val step = opaqueSeed + 77
                        opaqueResult = step % 128
                        val reversed: CharArray
                        if (step % 2 != 0) {
                            reversed = CharArray(length)
                            state.index = 1
                        } else {
                            reversed = CharArray(length)
                            state.index = 0
                        }
                        while (true) {
                            if (state.index >= length) {
                                chars = reversed
                                break
                            }
                            val innerStep = opaqueSeed + 13
                            opaqueResult = innerStep % 128
                            // When opaqueSeed + 13 is even (14 while opaqueSeed stays 1), the else
                            // branch copies chars[length - index - 1], so "cdeab" becomes "baedc".
                            if (innerStep % 2 != 0) {
                                reversed[state.index] = chars[state.index * length]
                                try {
                                    // This call is what moves state.index forward; without it the
                                    // inner loop would never reach length.
                                    val args = arrayOf<Any?>(state, state)
                                    // The key -1901586004 is shared by all three (state, state)
                                    // lookups, so whichever path runs first resolves the method
                                    // for the others.
                                    var method = ReflectionSupport.methodCache[-1901586004]
                                    if (method == null) {
                                        val target = ReflectionSupport.loadClass((ViewConfiguration.getPressedStateDuration() shr 16) + 39,
                                                ExpandableListView.getPackedPositionChild(0L) + 408,
                                                ExpandableListView.getPackedPositionType(0L).toChar()) as Class<*>
                                        val nameLength = (decodeShift - 3).toByte()
                                        val nameBase = (nameLength + 1).toByte()
                                        val name = arrayOfNulls<Any>(1)
                                        decodeString(nameLength, nameBase.toShort(), (nameBase - 1).toByte(), name)
                                        method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                        ReflectionSupport.methodCache[-1901586004] = method
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    // Method.invoke wraps callee failures in
                                    // InvocationTargetException; rethrowing its cause surfaces the
                                    // callee's own exception instead of the wrapper.
                                    throw e.cause ?: e
                                }
                            } else {
                                reversed[state.index] = chars[length - state.index - 1]
                                try {
                                    val args = arrayOf<Any?>(state, state)
                                    var method = ReflectionSupport.methodCache[-1901586004]
                                    if (method == null) {
                                        val target = ReflectionSupport.loadClass(39 - View.MeasureSpec.getMode(0),
                                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 407,
                                                TextUtils.indexOf("", "", 0, 0).toChar()) as Class<*>
                                        val nameLength = (decodeShift - 3).toByte()
                                        val nameBase = (nameLength + 1).toByte()
                                        val name = arrayOfNulls<Any>(1)
                                        decodeString(nameLength, nameBase.toShort(), (nameBase - 1).toByte(), name)
                                        method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                        ReflectionSupport.methodCache[-1901586004] = method
                                    }
                                    (method as Method).invoke(null, *args)
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            }
                        }
                    }
                    // The result goes through out[0] because the caller reads it from that
                    // one-slot array.
                    out[0] = String(chars)
                    return
                }
                val step = opaqueSeed + 123
                opaqueResult = step % 128
                val stepParity = step % 2
                state.current = input[state.index]
                // Each char is first shifted by offset, for example offset 3 turns code 97 into
                // 100; the keyC mixing below then replaces the shifted char.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val current = chars[position]
                val key = keyC
                // The reflected method takes the char code and keyC as two ints and returns a
                // Char, which is stored back at the same position.
                val mixed = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = current.code
                    var method = ReflectionSupport.methodCache[-697320721]
                    if (method == null) {
                        // These platform-derived arguments feed loadClass only on the first call,
                        // since the method is then cached under -697320721.
                        val classId = 4 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val target = ReflectionSupport.loadClass(classId,
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 302,
                                TextUtils.indexOf("", "", 0, 0).toChar()) as Class<*>
                        val nameLength = (decodeShift - 3).toByte()
                        val nameBase = nameLength
                        val name = arrayOfNulls<Any>(1)
                        decodeString(nameLength, nameBase.toShort(), nameBase, name)
                        // Unlike the (state, state) lookups, this one asks for two primitive int
                        // parameters, so invoke unboxes the Int arguments.
                        method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionSupport.methodCache[-697320721] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = mixed
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionSupport.methodCache[-1901586004]
                    if (method == null) {
                        val target = ReflectionSupport.loadClass(ExpandableListView.getPackedPositionGroup(0L) + 39,
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 407,
                                View.MeasureSpec.getSize(0).toChar()) as Class<*>
                        val nameLength = (decodeShift - 3).toByte()
                        val nameBase = (nameLength + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeString(nameLength, nameBase.toShort(), (nameBase - 1).toByte(), name)
                        method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionSupport.methodCache[-1901586004] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        @JvmStatic
        private fun message(): String {
            // The sign of the packed position (-1, 0 or 1) plus 39 becomes length; input must hold
            // at least that many chars for decodeChars to index it.
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val length = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 39
            val offset = 115 - Process.getGidForName("")
            val rotation = (Process.myPid() shr 22) + 1
            val input = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decodeChars(length, offset, true, rotation, input, out)
            // intern() returns the pooled instance, so equal messages from repeated constructions
            // share one String.
            return (out[0] as String).intern()
        }

        // Builds a method name from encryptedBytes into out[0].
        private fun decodeString(count: Byte, base: Short, start: Byte, out: Array<Any?>) {
            // last is the final index written, so count * 2 + 1 bytes are produced: count 2 gives
            // last 4, five bytes, and four source bytes read.
            val last = count * 2
            // The first byte is base + 72; each later byte is the running value plus the next
            // source byte, truncated to a byte when stored.
            var value = base + 72
            val source = encryptedBytes
            var position = 4 - start * 4
            val bytes = ByteArray(last + 1)
            var written = -1
            if (source == null) {
                position++
                value = last + value
            }
            while (true) {
                written++
                bytes[written] = value.toByte()
                if (written == last) {
                    // java.lang.String(bytes, 0) sets each char's high byte to 0 and its low byte
                    // to the byte's unsigned value.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val next = source[position]
                position++
                value += next
            }
        }
    }
}
