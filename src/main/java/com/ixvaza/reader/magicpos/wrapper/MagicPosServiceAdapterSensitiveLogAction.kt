/*
 * Supplies a one-argument callback that records this instance's logTag as a sensitive entry on a
 * LogElement, under a key built at runtime. invoke advances a shared counter and hands the element
 * to emit. emit builds the key with decryptString, and decryptString runs each character through
 * two methods looked up by reflection and cached in ReflectionLoader.methodCache, then may rotate
 * and reverse the result. decodeString produces the names of those reflected methods. The counters
 * in the companion object are shared by every instance, and their parity decides which branch
 * runs.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration

import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method

import kotlin.jvm.internal.Lambda
import support.CipherState
import kotlin.Unit
import support.ReflectionLoader

/**
 * The Lambda arity of 1 matches the single LogElement parameter of Function1.
 */
internal class MagicPosServiceAdapterSensitiveLogAction(private val logTag: String) : Lambda<Unit>(1), Function1<LogElement, Unit> {
    override fun invoke(element: LogElement): Unit {
        val zero = 2 % 2
        // Moves the shared counter forward by 87, kept in 0..127 by the modulo; its parity picks
        // the branch below.
        val counter = stateCount + 87
        stateIndex = counter % 128
        val parity = counter % 2
        // Logging happens before the branch, so the element is written whichever branch the parity
        // selects.
        emit(element)
        val result: Unit
        if (parity != 0) {
            result = Unit
            val never = 39 / 0
        } else {
            result = Unit
        }
        return result
    }

    // Writes the stored value into the log element under a decoded key.
    private fun emit(element: LogElement) {
        val zero = 2 % 2
        val counter = stateCount + 95
        stateIndex = counter % 128
        val parity = counter % 2
        // These four values become decryptString's length, per-character offset, reverse flag and
        // rotation amount.
        val length = TextUtils.lastIndexOf("", '0', 0) + 5
        val threadTime = SystemClock.currentThreadTimeMillis()
        // The offset is 152 plus the sign of the thread's CPU time, so it is 152 when that time is
        // zero and 153 when it is positive.
        val offset = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 152
        val rotation = 3 - TextUtils.indexOf("", '0', 0)
        val encoded = charArrayOf()
        val decoded = arrayOfNulls<Any>(1)
        // decryptString writes its result into decoded[0] instead of returning it.
        decryptString(length, offset, true, rotation, encoded, decoded)
        // intern() returns the canonical String instance for the key before it is passed with the
        // tag to logSensitive.
        element.logSensitive((decoded[0] as String).intern(), this.logTag)
        val next = stateIndex + 27
        // Updates the other shared counter, again kept in 0..127.
        stateCount = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Not read anywhere in this file.
         */
        private val decodeKey = 94
        private val decodeTable = byteArrayOf()
        /**
         * callIndexA and callIndexB are counters kept in 0..127 that decryptString updates and
         * reads to choose branches.
         */
        private var callIndexA = 0
        private var argSeed = 1640644333
        private var callIndexB = 1
        private var stateIndex = 0
        private var stateCount = 1

        // Builds a method name for the reflective lookups from decodeTable.
        private fun decodeString(checkMinLen: Short, checkMinLenBuf: Int, startPos: Short, endString: Array<Any?>) {
            val table = decodeTable
            var value = startPos + 72
            // Starts the table read position from checkMinLenBuf; it is incremented before every
            // table read.
            var tableIndex = 3 - checkMinLenBuf * 2
            val doubled = checkMinLen * 2
            // The buffer holds 1 - 2*checkMinLen bytes, and last is the index of its final slot,
            // so an argument of 0 gives a single byte.
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            if (table == null) {
                value = -tableIndex + last
            }
            while (true) {
                bytes[position] = value.toByte()
                tableIndex++
                if (position == last) {
                    // one char per byte
                    endString[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each further byte is the previous value minus the next table entry, so bytes
                // depend on all the entries before them.
                val step = table[tableIndex]
                position++
                value = -step + value
            }
        }

        /**
         * Results come back through endString[0]. Each of the first pckgRepl characters of charSet
         * is shifted by splitCount, then passed with argSeed to the reflected transform, and the
         * reflected advance method is called with state, which is expected to move state.index on.
         */
        private fun decryptString(pckgRepl: Int, splitCount: Int, startPos: Boolean, startLen: Int, charSet: CharArray, endString: Array<Any?>) {
            val zero = 2 % 2
            val state = CipherState()
            val decoded = CharArray(pckgRepl)
            state.index = 0
            while (true) {
                try {
                    // Checking the index first ends the loop once pckgRepl characters have been
                    // processed.
                    if (state.index >= pckgRepl) {
                        break
                    }
                    state.current = charSet[state.index]
                    decoded[state.index] = (splitCount + state.current.code).toChar()
                    val position = state.index
                    val shifted = decoded[position]
                    val seed = argSeed
                    // The Method is cached under a fixed integer key, so the class load and name
                    // build below run only on the first miss.
                    var transform = ReflectionLoader.methodCache.get(-697320721)
                    if (transform == null) {
                        val classId = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 4
                        val classOffset = 303 - Color.red(0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val loaded = ReflectionLoader.loadClass(classId, classOffset,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()) as Class<*>
                        val nameSeed: Byte = 0
                        val nameSeedCopy: Byte = nameSeed
                        val methodName = arrayOfNulls<Any>(1)
                        decodeString(nameSeed.toShort(), nameSeedCopy.toInt(), nameSeedCopy.toShort(), methodName)
                        // Looks up a public method taking two ints. invoke is called with null as
                        // the receiver, so the method must be static.
                        transform = loaded.getMethod(methodName[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionLoader.methodCache.put(-697320721, transform)
                    }
                    // The transformed character replaces the shifted one in place.
                    decoded[position] = (transform as Method).invoke(null, shifted.code, seed) as Char
                    var advance = ReflectionLoader.methodCache.get(-1901586004)
                    if (advance == null) {
                        val classId = 39 - TextUtils.indexOf("", "", 0)
                        val classOffset = (ViewConfiguration.getTapTimeout() shr 16) + 407
                        val minVolume = AudioTrack.getMinVolume()
                        val loaded = ReflectionLoader.loadClass(classId, classOffset,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()) as Class<*>
                        val nameSeed: Byte = 0
                        val nameSeedCopy: Byte = nameSeed
                        val methodName = arrayOfNulls<Any>(1)
                        decodeString(nameSeed.toShort(), nameSeedCopy.toInt(), (nameSeedCopy + 1).toShort(), methodName)
                        advance = loaded.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionLoader.methodCache.put(-1901586004, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (th: Throwable) {
                    val cause = th.cause
                    if (cause != null) {
                        // Method.invoke wraps thrown exceptions, so the cause is rethrown to give
                        // callers the original exception, and anything without a cause is rethrown
                        // as is.
                        throw cause
                    }
                    throw th
                }
            }
            // Rotates left by startLen. For example, ABCDE with a shift of 2 becomes CDEAB:
            // copy[2..4] moves to the front and copy[0..1] moves to the end.
            if (startLen > 0) {
                val counter = callIndexB + 103
                callIndexA = counter % 128
                val parity = counter % 2
                state.shift = startLen
                // The snapshot is needed because both arraycopy calls read source characters that
                // the other call overwrites in decoded.
                val copy = CharArray(pckgRepl)
                System.arraycopy(decoded, 0, copy, 0, pckgRepl)
                System.arraycopy(copy, 0, decoded, pckgRepl - state.shift, state.shift)
                System.arraycopy(copy, state.shift, decoded, 0, pckgRepl - state.shift)
            }
            // Reverses the buffer when the flag is set. The rotation, if any, has already been
            // applied.
            if (startPos) {
                val reversed = CharArray(pckgRepl)
                state.index = 0
                while (state.index < pckgRepl) {
                    // callIndexA does not change inside this loop, so counter has the same parity
                    // on every pass and one branch is taken for all characters.
                    val counter = callIndexA + 71
                    callIndexB = counter % 128
                    if (counter % 2 == 0) {
                        reversed[state.index] = decoded[pckgRepl - state.index]
                        try {
                            var advance = ReflectionLoader.methodCache.get(-1901586004)
                            if (advance == null) {
                                val classId = 39 - TextUtils.indexOf("", "", 0, 0)
                                val classOffset = Color.green(0) + 407
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                val loaded = ReflectionLoader.loadClass(classId, classOffset,
                                        ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toChar()) as Class<*>
                                val nameSeed: Byte = 0
                                val nameSeedCopy: Byte = nameSeed
                                val methodName = arrayOfNulls<Any>(1)
                                decodeString(nameSeed.toShort(), nameSeedCopy.toInt(), (nameSeedCopy + 1).toShort(), methodName)
                                advance = loaded.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                                ReflectionLoader.methodCache.put(-1901586004, advance)
                            }
                            (advance as Method).invoke(null, state, state)
                        } catch (th: Throwable) {
                            val cause = th.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw th
                        }
                    } else {
                        // Mirrors the position, so index 0 takes the last character and index
                        // pckgRepl-1 takes the first.
                        reversed[state.index] = decoded[(pckgRepl - state.index) - 1]
                        try {
                            var advance = ReflectionLoader.methodCache.get(-1901586004)
                            if (advance == null) {
                                val classId = Color.argb(0, 0, 0, 0) + 39
                                val classOffset = (ViewConfiguration.getTapTimeout() shr 16) + 407
                                val uptime = SystemClock.elapsedRealtime()
                                val loaded = ReflectionLoader.loadClass(classId, classOffset,
                                        (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()) as Class<*>
                                val nameSeed: Byte = 0
                                val nameSeedCopy: Byte = nameSeed
                                val methodName = arrayOfNulls<Any>(1)
                                decodeString(nameSeed.toShort(), nameSeedCopy.toInt(), (nameSeedCopy + 1).toShort(), methodName)
                                advance = loaded.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                                ReflectionLoader.methodCache.put(-1901586004, advance)
                            }
                            (advance as Method).invoke(null, state, state)
                        } catch (th: Throwable) {
                            val cause = th.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw th
                        }
                    }
                }
                // Returns early so the unreversed buffer below does not overwrite the reversed
                // result.
                endString[0] = String(reversed)
                return
            }
            // Reached only when no reversal was requested; any rotation is still in effect.
            endString[0] = String(decoded)
        }
    }
}
