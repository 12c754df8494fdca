/*
 * Acts as a function that, for each LogElement passed in, decodes a string and passes it to that
 * element's log method. The key is set once by the initializer, before invoke can run. Decoding
 * mixes the key with a character array, then walks the characters with two static methods found by
 * reflection: a per-character step and a state advance. Each method is looked up only when
 * ClassResolver.methodCache has no entry under its fixed id, and is then stored there.
 */
package com.ixvaza.reader.selderix.hardware

import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration

import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method

import support.CipherState
import support.ClassResolver

internal object SelderixPerfMetricLogger : Function1<LogElement, Unit> {
    /**
     * buildKey sets this from the initializer, so it is in place before any decode.
     */
    private var key: Long = 0
    private val methodNameTable = byteArrayOf()

    init {
        buildKey()
    }

    override fun invoke(logElement: LogElement) {
        logMessage(logElement)
    }

    private fun logMessage(element: LogElement) {
        val minVolume = AudioTrack.getMinVolume()
        // Maps the sign of the minimum volume to 0, 1 or 2: negative gives 0, zero gives 1 and
        // positive gives 2.
        val keyOffset = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1
        val encoded = charArrayOf()
        // The decoded text is interned before logging, so equal texts share one String instance.
        element.log(decodeString(keyOffset, encoded).intern())
    }

    private fun buildKey() {
        key = 2396369208095980776L
    }

    // Decrypts an encoded string; the per-character step and the state advance are looked up by reflection and cached.
    private fun decodeString(keyOffset: Int, encoded: CharArray): String {
        val state = CipherState()
        // In the prepared array, the first four chars serve as a repeating mask and the decoded
        // text starts at index 4.
        val chars = CipherState.prepare(key xor 0x6b41b274e570c68dL, encoded, keyOffset)
        state.index = 4
        while (state.index < chars.size) {
            // offset counts decoded positions from zero; for example, index 6 gives offset 2.
            state.offset = state.index - 4
            val target = state.index
            // Each char is XORed with one of the first four chars, cycling every four positions;
            // for example, index 5 uses chars[1].
            val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
            val offset = state.offset.toLong()
            val currentKey = key
            val decoded: Char
            try {
                // The arguments are ordered mixed, offset, key to match the three long parameters.
                val args = arrayOfNulls<Any>(3)
                args[2] = currentKey
                args[1] = offset
                args[0] = mixed
                var method = ClassResolver.methodCache.get(-1235113930)
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    // The sign of elapsedRealtimeNanos plus 3 gives a class id of 2, 3 or 4.
                    val classId = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 3
                    val nameOffset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1435
                    val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val ownerClass = ClassResolver.resolve(
                        classId, nameOffset,
                        (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1).toChar()
                    ) as Class<*>
                    val zero: Byte = 0
                    method = ownerClass.getMethod(
                        buildMethodName(zero.toShort(), zero.toShort(), zero),
                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType
                    )
                    ClassResolver.methodCache.put(-1235113930, method)
                }
                // The call is static, so the receiver is null; the result must be a Char, or the
                // cast throws.
                decoded = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Reflection wraps failures thrown inside the target, so the underlying cause is
                // rethrown when present and the caught throwable otherwise.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // The write uses the index saved before the step, because the advance call below may
            // change state.index.
            chars[target] = decoded
            try {
                // The same CipherState object is passed as both arguments.
                val stateArgs = arrayOf<Any?>(state, state)
                var advance = ClassResolver.methodCache.get(234402381)
                if (advance == null) {
                    val classId = 9 - TextUtils.getOffsetBefore("", 0)
                    val nameOffset = 174 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    advance = (ClassResolver.resolve(
                        classId, nameOffset,
                        (726 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ClassResolver.methodCache.put(234402381, advance)
                }
                (advance as Method).invoke(null, *stateArgs)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        // Drops the four mask chars and returns the rest.
        return String(chars, 4, chars.size - 4)
    }

    // Builds a reflective method name from the running sum of the table bytes.
    private fun buildMethodName(first: Short, second: Short, third: Byte): String {
        // With all arguments zero, length is 1, index starts at 4 and the first byte is 122; each
        // later byte is the previous one plus the next table byte.
        val length = 1 - third * 2
        var index = 4 - second * 4
        val table = methodNameTable
        var value = 122 - first * 3
        val out = ByteArray(length)
        var position = 0
        while (true) {
            val next = position + 1
            out[position] = value.toByte()
            if (next == length) {
                // The String constructor with a high byte of 0 turns each byte directly into one
                // char.
                return java.lang.String(out, 0).toString()
            }
            value += table[index]
            index++
            position = next
        }
    }
}
