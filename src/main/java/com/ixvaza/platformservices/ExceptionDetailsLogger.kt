/*
 * Builds a log callback that writes a fixed message to a LogElement and, when a string fetched
 * reflectively from the exception is non-null, writes that string in a child element. The name of
 * the Throwable method it calls is not written in the code: invokeDecodeMethod rebuilds it at call
 * time from character pairs laid out on a grid. It does this through helper methods loaded with
 * ClassResolver and kept in its methodCache, and setByteArrays builds the names of those helpers.
 * Reflection failures are unwrapped to their cause before being rethrown.
 */
package com.ixvaza.platformservices

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.logger.context.LogElement
import java.lang.reflect.Method
import support.ClassResolver
import support.DecoderState

/**
 * Implementing Function1 lets an instance be passed wherever a (LogElement) -> Unit lambda is
 * expected; message and exception are fixed at construction.
 */
internal class ExceptionDetailsLogger(private val message: String, private val exception: Exception) :
    Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        logExceptionDetails(element)
    }

    /** Logs the message, and the exception's own message in a child of the log element */
    fun logExceptionDetails(element: LogElement) {
        element.log(message)
        val exceptionMessage = exception.exceptionMessage()
        // The child element is created only when the fetched string is non-null, so a null result
        // leaves just the message logged.
        exceptionMessage?.let {
            element.withChild {
                log(it)
            }
        }
    }

    /**
     * Looks up a public no-argument Throwable method by the name invokeDecodeMethod returns, calls
     * it on this exception and casts the result to String?.
     */
    private fun Exception.exceptionMessage(): String? {
        return try {
            // Color.red(0) and MeasureSpec.getSize(0) are both 0, so this asks for a 10-character
            // result with offset 9.
            Throwable::class.java.getMethod(
                invokeDecodeMethod(Color.red(0) + 10, charArrayOf(), (9 - View.MeasureSpec.getSize(0)).toByte())
            ).invoke(this) as String?
        } catch (throwable: Throwable) {
            // Method.invoke wraps failures in InvocationTargetException; rethrowing the cause
            // hands the caller the original exception, or the throwable itself when it has no
            // cause.
            throw throwable.cause ?: throwable
        }
    }

    companion object {
        private val encodedBytes = byteArrayOf()
        private val byteKey = 0xE5
        /**
         * Its code, after mapping, becomes the grid width used in every row and column calculation
         * of invokeDecodeMethod.
         */
        private var keyChar = '\u50bb'
        /**
         * Character table that is mapped element by element and then indexed as rows of width
         * decodedKey.
         */
        private var encodedChars = charArrayOf()

        /** Decodes character pairs against a table of characters that is first mapped reflectively */
        private fun invokeDecodeMethod(length: Int, encoded: CharArray, offset: Byte): String {
            return try {
                val state = DecoderState()
                var chars: CharArray = encodedChars
                // Shared cache key for the mapping method. The second lookup reuses what the first
                // loop stored, and loads the method again only when the table is empty and the
                // loop never ran.
                val num = -575367556
                val charArray = CharArray(chars.size)
                for (i in chars.indices) {
                    val character = chars[i]
                    // Each table character is passed by its code to a static Int-taking method and
                    // replaced by the Char it returns.
                    charArray[i] = ((ClassResolver.methodCache.get(num) ?: run {
                        val method = (ClassResolver.loadClass(18 - (Process.myPid() shr 22), Color.red(0) + 1285,
                            (AndroidCharacter.getMirror('0').code + 7647).toChar()) as Class<*>)
                            .getMethod(setByteArrays(0, 1, 0), Int::class.java)
                        ClassResolver.methodCache.put(num, method)
                        method
                    }) as Method).invoke(null, character.code) as Char
                }
                chars = charArray
                val k = keyChar
                val decodedKey = ((ClassResolver.methodCache.get(num) ?: run {
                    val method = (ClassResolver.loadClass(18 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 1285, (7695 - Color.alpha(0)).toChar()) as Class<*>)
                        .getMethod(setByteArrays(0, 1, 0), Int::class.java)
                    ClassResolver.methodCache.put(num, method)
                    method
                }) as Method).invoke(null, k.code) as Char
                // Output buffer of the requested length; each slot is filled either by the odd
                // tail or by a pair.
                val bypedChars = CharArray(length)

                // An odd length leaves a final unpaired character that is only shifted down by
                // offset, and the pair loop stops one short. Example: length 7 handles index 6
                // here and pairs 0..5.
                val pairedLength = if (length % 2 != 0) {
                    val lastIndex = length - 1
                    bypedChars[lastIndex] = (encoded[lastIndex].code - offset).toChar()
                    length - 1
                } else {
                    length
                }

                if (pairedLength > 1) {
                    state.index = 0
                    while (state.index < pairedLength) {
                        state.first = encoded[state.index]
                        state.second = encoded[state.index + 1]

                        // A pair of identical characters skips the grid; both are just shifted
                        // down by offset.
                        if (state.first == state.second) {
                            bypedChars[state.index] = (state.first.code - offset).toChar()
                            bypedChars[state.index + 1] = (state.second.code - offset).toChar()
                        } else {
                            // The result of this helper, which receives the shared state and the
                            // width, is compared with state.secondColumn to pick one of three
                            // cases.
                            val computedColumn = ((ClassResolver.methodCache.get(33825412) ?: run {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val method = (ClassResolver.loadClass(Color.red(0) + 4, 1612 - Color.blue(0),
                                    (65419 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()) as Class<*>)
                                    .getMethod(setByteArrays(0, 0, 0), Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java, Any::class.java)
                                ClassResolver.methodCache.put(33825412, method)
                                method
                            }) as Method).invoke(null, state, state, decodedKey.code, state, state, decodedKey.code,
                                state, state, decodedKey.code, state, state, decodedKey.code, state) as Int

                            // Matching column: the first character comes from the index a second
                            // helper returns, the second from secondRow * width + secondColumn.
                            if (computedColumn == state.secondColumn) {
                                val sourceIndex = ((ClassResolver.methodCache.get(1801869758) ?: run {
                                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val method = (ClassResolver.loadClass((ViewConfiguration.getEdgeSlop() shr 16) + 17,
                                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 38,
                                        (12036 - KeyEvent.normalizeMetaState(0)).toChar()) as Class<*>)
                                        .getMethod("", Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java)
                                    ClassResolver.methodCache.put(1801869758, method)
                                    method
                                }) as Method).invoke(null, state, state, decodedKey.code, decodedKey.code, state, state,
                                    decodedKey.code, decodedKey.code, state, decodedKey.code, state) as Int
                                val secondIndex = state.secondRow * decodedKey.code + state.secondColumn
                                bypedChars[state.index] = chars[sourceIndex]
                                bypedChars[state.index + 1] = chars[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: each column moves left by one with wraparound, and
                                // adding width - 1 before the modulo keeps it non-negative.
                                // Example with width 5: column 0 becomes (0 + 4) % 5 = 4, and
                                // column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + decodedKey.code - 1) % decodedKey.code
                                state.secondColumn = (state.secondColumn + decodedKey.code - 1) % decodedKey.code

                                val firstIndex = state.firstRow * decodedKey.code + state.firstColumn
                                val secondIndex = state.secondRow * decodedKey.code + state.secondColumn
                                bypedChars[state.index] = chars[firstIndex]
                                bypedChars[state.index + 1] = chars[secondIndex]
                            } else {
                                // Otherwise the columns are swapped between the two rows. Example
                                // with width 5, first at row 1 column 2 and second at row 3 column
                                // 0: the indices are 1*5+0 = 5 and 3*5+2 = 17.
                                val firstIndex = state.firstRow * decodedKey.code + state.secondColumn
                                val secondIndex = state.secondRow * decodedKey.code + state.firstColumn
                                bypedChars[state.index] = chars[firstIndex]
                                bypedChars[state.index + 1] = chars[secondIndex]
                            }
                        }
                        // Advances by a whole pair; the loop condition relies on pairedLength
                        // being even.
                        state.index += 2
                    }
                }

                // Every output character, the unpaired last one included, is XORed with the same
                // constant before the String is built.
                for (j in 0 until length) {
                    bypedChars[j] = (bypedChars[j].code xor 0x359a).toChar()
                }
                String(bypedChars)
            } catch (throwable: Throwable) {
                throw throwable.cause ?: throwable
            }
        }

        /**
         * JvmStatic also exposes this as a static method on the class, not only on the companion
         * instance.
         */
        @JvmStatic
        private fun setByteArrays(offset: Int, seed: Int, lengthFactor: Byte): String {
            // Builds a string of size 1 - 2 * lengthFactor. It starts from 109 - 6 * seed and
            // subtracts successive table bytes, beginning at index 4 - 3 * offset. Every call here
            // passes lengthFactor 0, so size is 1 and the start value is returned before any table
            // byte is read.
            var index = 3 - offset * 3
            val size = 1 - lengthFactor * 2
            val bytes = encodedBytes
            var value = 109 - seed * 6
            val byteArray = ByteArray(size)
            var position = 0
            if (bytes == null) {
                value = index + -value
            }
            while (true) {
                index++
                byteArray[position] = value.toByte()
                if (++position == size) {
                    // Each byte becomes the low half of a char, with a zero high byte
                    return String(CharArray(size) { (byteArray[it].toInt() and 0xff).toChar() })
                }
                // Reached only while more characters remain; each step subtracts the next table
                // byte from the running value, and toByte keeps only its low eight bits.
                value += -bytes[index]
            }
        }
    }
}
