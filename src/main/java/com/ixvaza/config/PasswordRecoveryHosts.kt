/*
 * Builds the production host's answer for the password-recovery configuration. It does not return
 * a Host: it decrypts two text fragments, joins them and throws NotImplementedError with that text
 * as the message. Each fragment comes from decryptString, which copies and perturbs a key array
 * and a table array, then turns each data character into one output character. For each character
 * it calls four static helpers that are looked up by reflection and cached in
 * ReflectionCache.methodCache under fixed integer ids. decodeString builds the helper method names
 * from nameBytes, and the companion's counters and key fields are shared by every instance.
 */
package com.ixvaza.config

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.network.host.ContextualHosts
import com.ixvaza.network.host.Host
import com.ixvaza.network.host.HostContext
import com.ixvaza.network.host.HostFactory
import java.lang.reflect.Method
import support.CipherState
import support.ReflectionCache

/**
 * Release host set bound to HostContext.Application. Its only override, getProdHost, ends in an
 * exception.
 */
class PasswordRecoveryHosts(hostFactory: HostFactory) : ContextualHosts.Release(HostContext.Application) {

    /**
     * Decrypts a prefix and a suffix with different seeds and shifts, then appends them in that
     * order. Neither fragment is used except as the exception message.
     */
    override fun getProdHost(): Host {
        val opaque = 2 % 2
        val sb = StringBuilder()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // The three-way comparison turns the float into -1, 0 or 1 before the Char conversion, so
        // the seed depends only on the sign.
        val prefixSeed = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
        val prefixKey = charArrayOf()
        val prefixTable = charArrayOf()
        val prefixShift = TextUtils.indexOf("", '0', 0, 0) - 1135277323
        val prefixData = charArrayOf()
        val prefixResult = arrayOfNulls<Any>(1)
        decryptString(prefixSeed, prefixKey, prefixTable, prefixShift, prefixData, prefixResult)
        // decryptString reports through a one-slot array, so the slot has to be cast back to
        // String. intern returns the canonical pooled instance.
        val append = sb.append((prefixResult[0] as String).intern())
        // The jump-tap timeout shifted right by 16 bits is subtracted from a constant to form the
        // suffix seed.
        val suffixSeed = (45194 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
        val suffixKey = charArrayOf()
        val suffixTable = charArrayOf()
        val suffixShift = (ViewConfiguration.getTouchSlop() shr 8) - 1297364760
        val suffixData = charArrayOf()
        val suffixResult = arrayOfNulls<Any>(1)
        decryptString(suffixSeed, suffixKey, suffixTable, suffixShift, suffixData, suffixResult)
        val append2 = append.append((suffixResult[0] as String).intern())
        // Reached only if both decryptions succeed. Any exception from a helper propagates before
        // this point instead.
        throw NotImplementedError(append2.toString())
    }

    /**
     * Companion state is per class, so every PasswordRecoveryHosts instance reads and updates the
     * same counters and keys.
     */
    private companion object {
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 12
        private var flowCounter = 0
        private var flowSeed = 1
        /**
         * longKey, intKey and charKey are each XORed with the same 64-bit mask at the output step.
         * Only the result of that XOR reaches the decrypted character.
         */
        private var longKey = -999002419156073316L
        private var intKey = -1171367551
        private var charKey = '\u5981'

        // Decrypts the given character data into result[0], resolving helper methods by reflection.
        private fun decryptString(seed: Char, key: CharArray, table: CharArray, shift: Int, data: CharArray, result: Array<Any?>) {
            // The caller's key and table arrays are copied first, so the in-loop writes to keyCopy
            // and tableCopy never touch them. Each call starts from fresh copies.
            val opaque = 2 % 2
            val state = CipherState()
            val keyLength = key.size
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // Only the first key character is mixed with the seed, and only the third table
            // character is shifted. Adding shift can overflow 16 bits; toChar keeps the low 16
            // bits.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift).toChar()
            val dataLength = data.size
            val output = CharArray(dataLength)
            state.position = 0
            // flowCounter becomes (flowSeed + 5) mod 128. For example, flowSeed 1 gives 6.
            val step = flowSeed + 5
            flowCounter = step % 128
            val parity = step % 2
            // One pass per data character. state.position is the loop index and is also passed to
            // the helpers, so they see the current position.
            while (state.position < dataLength) {
                val loopStep = flowSeed + 97
                flowCounter = loopStep % 128
                val loopParity = loopStep % 2
                val firstIndex = try {
                    val args = arrayOf<Any?>(state)
                    // The helper method is resolved only when the cache has no entry for this id.
                    // After it is stored, later iterations and calls skip the class and name
                    // lookup.
                    var method: Any? = ReflectionCache.methodCache.get(1264827685)
                    if (method == null) {
                        val classId = 14 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val classOffset = (ViewConfiguration.getTouchSlop() shr 8) + 971
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val helperClass = ReflectionCache.resolveClass(classId, classOffset,
                                ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                                        - 1).toChar()) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val nameResult = arrayOfNulls<Any>(1)
                        // All three size arguments are zero, so decodeString produces a
                        // one-character name and returns before reading nameBytes.
                        decodeString(b.toShort(), b1, b1.toShort(), nameResult)
                        method = helperClass.getMethod(nameResult[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1264827685, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause gives callers the helper's own exception.
                    throw e.cause ?: e
                }
                // The second index chooses which key and table slots this step overwrites.
                val secondIndex = try {
                    val args = arrayOf<Any?>(state)
                    var method: Any? = ReflectionCache.methodCache.get(1116259111)
                    if (method == null) {
                        val helperClass = ReflectionCache.resolveClass(39 - View.resolveSizeAndState(0, 0, 0),
                                TextUtils.getOffsetBefore("", 0) + 524,
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        val nameResult = arrayOfNulls<Any>(1)
                        // The step argument is 1 and the count works out to 0, so the name again
                        // has length 1.
                        decodeString(b.toShort(), b1, (b1 - 1).toByte().toShort(), nameResult)
                        method = helperClass.getMethod(nameResult[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1116259111, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Picks key slots cyclically by position. For example, position 5 uses keyCopy[1].
                // The product is plain Int arithmetic.
                val scrambled = keyCopy[state.position % 4].code * 32718
                val tableChar = tableCopy[firstIndex]
                // This helper receives the state, the scrambled value and a table character. Its
                // return value is discarded.
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = scrambled
                    args[0] = state
                    var method: Any? = ReflectionCache.methodCache.get(-1432081152)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val helperClass = ReflectionCache.resolveClass(
                                23 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                306 - MotionEvent.axisFromString(""),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 2).toByte()
                        val nameResult = arrayOfNulls<Any>(1)
                        decodeString(b.toShort(), b1, (b1 - 2).toByte().toShort(), nameResult)
                        // The lookup asks for a method taking (Object, int, int), which matches
                        // the three boxed arguments built above.
                        method = helperClass.getMethod(nameResult[0] as String, Any::class.java, Integer.TYPE, Integer.TYPE)
                        ReflectionCache.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Unlike the step above, this uses the key slot chosen by secondIndex, paired
                // again with the table character at firstIndex.
                val scrambled2 = keyCopy[secondIndex].code * 32718
                val tableChar2 = tableCopy[firstIndex]
                val mixed = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = tableChar2.code
                    args[0] = scrambled2
                    var method: Any? = ReflectionCache.methodCache.get(350408302)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = (ReflectionCache.resolveClass(
                                34 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 131,
                                (18515 - Color.alpha(0)).toChar()) as Class<*>).getMethod("", Integer.TYPE, Integer.TYPE)
                        ReflectionCache.methodCache.put(350408302, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixer result replaces the table slot, and state.current replaces the key
                // slot. These writes must come before the output step, which reads
                // keyCopy[secondIndex], and later iterations see the changed arrays.
                tableCopy[secondIndex] = mixed
                keyCopy[secondIndex] = state.current
                val position = state.position
                val dataChar = data[state.position]
                // The output is the updated key character XOR the data character XOR the three
                // unmasked keys. The intKey term is cut to 32 bits, the charKey term to 16 bits,
                // and the final result to 16 bits.
                output[position] = ((keyCopy[secondIndex].code xor dataChar.code).toLong()
                        xor (longKey xor 0x71dff9d7ba2e5981L)
                        xor (intKey.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (charKey.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                // Advancing here ends the loop once every data character has been written.
                state.position++
            }
            // The result has the same length as the data array.
            result[0] = String(output)
        }

        // Builds a reflective method name from nameBytes; each byte is mapped to one character.
        private fun decodeString(start: Short, step: Byte, count: Short, result: Array<Any?>) {
            // Example: start 0, step 1, count 1 gives index 4, value 113 and length 5. That yields
            // one starting byte plus four running additions read from nameBytes.
            var index = 4 - start * 2
            val length = count * 4 + 1
            var value = step * 3 + 110
            val source = nameBytes
            val bytes = ByteArray(length)
            var position: Int
            if (source == null) {
                value = index++ + value
                position = 0
            } else {
                position = 0
            }
            // Each pass stores the running value as a byte, keeping only its low 8 bits. It stops
            // once length bytes are written; otherwise it adds the next nameBytes delta.
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one character in the 0–255 range, so
                    // the name length equals length.
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = source[index]
                index++
                value += delta
                position = next
            }
        }
    }
}
