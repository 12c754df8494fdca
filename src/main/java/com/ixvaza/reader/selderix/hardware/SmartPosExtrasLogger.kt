/*
 * Turns a map of extras into one log entry. invoke passes the LogElement to logExtras. logExtras
 * decodes a fixed prefix, interns it, appends the map's text form and logs the result. Decoding
 * runs decode in the companion, which mixes copies of its key and table arrays with four helper
 * methods looked up by reflection and cached in ReflectionCache. decodeName builds the name of
 * each helper. The companion's counter fields are shared by every instance and change on each
 * call.
 */
package com.ixvaza.reader.selderix.hardware

import android.os.Process
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecodeState
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache

/**
 * Holds the extras map given at construction. As a (LogElement) -> Unit it can be passed wherever
 * a logging callback of that type is expected.
 */
internal class SmartPosExtrasLogger(private val extras: Map<String, Any>) : (LogElement) -> Unit {
    override fun invoke(param: LogElement) {
        // guardCounter is read here but never written anywhere in this class, so it stays 0. step
        // is therefore 117, guardState becomes 117 and parity is 1, so the branch below is not
        // taken. endStep later works out to 19 the same way.
        val step = guardCounter + 117
        guardState = step % 128
        val parity = step % 2
        logExtras(param)
        if (parity == 0) {
            throw NullPointerException()
        }
        val endStep = guardCounter + 19
        guardState = endStep % 128
    }

    private fun logExtras(element: LogElement) {
        Intrinsics.checkNotNullParameter(element, "")
        val map = extras
        // One-slot holder: decode returns nothing and instead stores its String result in out[0]
        // as its last step.
        val out = arrayOfNulls<Any>(1)
        decode(
            (29234 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
            charArrayOf(),
            charArrayOf(),
            -1939219092 - (Process.myPid() shr 22),
            charArrayOf(),
            out
        )
        // The decoded text is interned, then joined with the map through Map.toString, so a map
        // holding a=1 adds {a=1} after the prefix in a single log call.
        element.log((out[0] as String).intern() + map)
        // With guardCounter still 0, step is 25, which is odd, so the check below does not throw.
        val step = guardCounter + 25
        guardState = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 66

        // Branch counters that steer the guard checks.
        private var decodeGuardCounter = 0
        private var decodeGuardState = 1
        private var guardCounter = 0
        private var guardState = 1

        /**
         * Folded into every character decode produces. These are vars, but nothing in this class
         * assigns them after initialisation.
         */
        private var keyLong = 8205551751029217665L
        private var keyInt = -1171367551
        private var keyChar = '\ubca8'

        // Decodes a scrambled string; the mixing steps are resolved by reflection and cached.
        private fun decode(seed: Char, key: CharArray, table: CharArray, offset: Int, input: CharArray, out: Array<Any?>) {
            // state carries the loop position (index) and a carry value between this loop and the
            // reflected helpers, which receive it as their Object argument.
            val state = DecodeState()
            val keyLength = key.size
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            // The caller's key and table are copied, so the per-call changes below never touch the
            // arrays passed in.
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // Each call varies the mixing through two arguments: seed is XORed into the first key
            // character, and offset is added to the third table character.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val inputLength = input.size
            val output = CharArray(inputLength)
            state.index = 0
            // Produces one output character per input character. state.index is both the loop
            // counter and the output position.
            while (state.index < inputLength) {
                val step = decodeGuardCounter + 39
                decodeGuardState = step % 128
                val indexA: Int
                try {
                    // Resolve-once pattern: the helper is fetched by its integer key. On a miss,
                    // its class is loaded, its name is built by decodeName, it is found with
                    // getMethod, and it is stored under the same key for later lookups.
                    var method = ReflectionCache.methods.get(1264827685)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            MotionEvent.axisFromString("") + 15,
                            971 - (ViewConfiguration.getScrollBarSize() shr 8),
                            View.getDefaultSize(0, 0).toChar()
                        ) as Class<*>
                        // NAME_SEED 66 and 0xf gives 2, so nameOffset is 0. A length of 0 makes
                        // decodeName build a one-byte name.
                        val nameSeed: Byte = (NAME_SEED and 0xf).toByte()
                        val nameOffset: Byte = (nameSeed - 2).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(nameSeed, nameOffset.toShort(), nameOffset, nameOut)
                        method = type.getMethod(nameOut[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1264827685, method)
                    }
                    indexA = (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing cause lets the helper's own exception surface. Failures without a
                    // cause, such as a missing method, are rethrown unchanged.
                    throw e.cause ?: e
                }

                val indexB: Int
                try {
                    var method = ReflectionCache.methods.get(1116259111)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            39 - View.combineMeasuredStates(0, 0),
                            Color.green(0) + 524,
                            (-1 - Process.getGidForName("")).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 1
                        val nameOffset: Byte = (nameSeed - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(nameSeed, nameOffset.toShort(), nameOffset, nameOut)
                        method = type.getMethod(nameOut[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1116259111, method)
                    }
                    indexB = (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The key slot cycles through indices 0–3 as state.index grows; for example, index
                // 5 reads keyCopy[1]. The product is passed to the third helper as an Int.
                val mixed = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[indexA]
                try {
                    // This helper takes state and two ints, and its return value is discarded.
                    var method = ReflectionCache.methods.get(-1432081152)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            TextUtils.indexOf("", '0') + 24,
                            307 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameOffset: Byte = nameSeed
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(nameSeed, nameOffset.toShort(), nameOffset, nameOut)
                        method = type.getMethod(
                            nameOut[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val keyMixed = keyCopy[indexB].code * 32718
                val nextTableChar = tableCopy[indexA]
                val charValue: Char
                try {
                    var method = ReflectionCache.methods.get(350408302)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = (ReflectionCache.loadClass(
                            elapsedRealtimeNanos.compareTo(0L) + 32,
                            130 - Process.getGidForName(""),
                            ((ViewConfiguration.getTouchSlop() shr 8) + 18515).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(350408302, method)
                    }
                    charValue = (method as Method).invoke(null, keyMixed, nextTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Order matters here. The table slot takes the fourth helper's result, then the
                // key slot at indexB is replaced with state.carry. The output line below reads
                // that new key value, so reordering these lines changes every later character.
                tableCopy[indexB] = charValue
                keyCopy[indexB] = state.carry
                val position = state.index
                val inputChar = input[state.index]
                val mask = 0x71dff9d7ba2e5981L
                // Each character is the new key character XOR the input character XOR three terms,
                // one per key field, each XORed with the same mask. The keyInt and keyChar terms
                // are narrowed to Int after masking. The final toInt().toChar() keeps only the low
                // 16 bits of the combined Long.
                output[position] = ((keyCopy[indexB].code xor inputChar.code).toLong()
                        xor (keyLong xor mask)
                        xor (keyInt.toLong() xor mask).toInt().toLong()
                        xor (keyChar.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            val result = String(output)
            // decodeGuardState starts at 1 and is reassigned only inside the loop. With no
            // iterations, endStep is 36, which is even, so no exception is thrown and
            // decodeGuardCounter becomes 36.
            val endStep = decodeGuardState + 35
            decodeGuardCounter = endStep % 128
            if (endStep % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            // The result is published only after the loop and the check, so out[0] is never left
            // holding a partial string.
            out[0] = result
        }

        // Rebuilds a reflected method name from NAME_BYTES.
        private fun decodeName(seed: Byte, offset: Short, length: Byte, out: Array<Any?>) {
            // Each output byte is the previous value minus the next byte read from source. The
            // first value is 116 - 3 * seed, the result has 2 * length + 1 bytes, and reading
            // starts at 4 * offset + 4. Every call in this file passes length 0, so the result has
            // one byte and source is never read.
            var value = 116 - seed * 3
            val size = length * 2 + 1
            val source = NAME_BYTES
            var position = offset * 4 + 4
            val result = ByteArray(size)
            var index: Int
            if (source == null) {
                var next = position
                index = 0
                next++
                value = position + -size
                position = next
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                if (++index == size) {
                    // ISO-8859-1 maps each byte to exactly one character in the range 0–255, so
                    // the built bytes become name characters one for one.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val current = source[position]
                position++
                value += -current
            }
        }
    }
}
