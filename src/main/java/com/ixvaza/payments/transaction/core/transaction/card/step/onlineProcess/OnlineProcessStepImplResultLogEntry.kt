/*
 * Writes a transaction processor result to a log element as sensitive data, labelled with text
 * rebuilt at run time from an encoded character array. The decrypt routine seeds
 * StringCipher.decode with the key mixed with a fixed constant. It then rewrites each character
 * from index 4 onward through a reflectively found transform. After each character, a second
 * reflective call moves a shared StringCipher state forward. Both methods are looked up once and
 * then served from ReflectionCache.methodCache. The label and the result go to logSensitive as
 * separate arguments, so the result is not joined into the label text.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step.onlineProcess

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.processor.operation.TransactionProcessorResult
import java.lang.reflect.Method
import support.ReflectionCache
import support.StringCipher

internal class OnlineProcessStepImplResultLogEntry(
    private val processorResult: TransactionProcessorResult<*>
) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        element.logSensitive(decrypt(0, charArrayOf()).intern(), processorResult)
    }

    private companion object {
        /**
         * Mixed with a fixed constant to seed StringCipher.decode, and also passed unchanged to
         * every transform call.
         */
        private const val KEY = 8402554224851739497L
        private val ENCODED_NAME = byteArrayOf()

        // Decodes an encrypted string literal through the reflectively loaded cipher routine
        private fun decrypt(offset: Int, data: CharArray): String {
            // The loop never increments state.index itself, so termination depends on the
            // reflective advance call pushing the index to chars.size or beyond.
            val state = StringCipher()
            val chars = StringCipher.decode(KEY xor 0x6b41b274e570c68dL, data, offset)
            state.index = 4
            while (state.index < chars.size) {
                state.position = state.index - 4
                val index = state.index
                // Characters from index 4 are mixed with the first four in rotation; for example,
                // index 7 uses chars[3] and index 9 uses chars[1].
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val position = state.position.toLong()
                try {
                    // After the first miss, the method is stored under this fixed key, so later
                    // characters skip class loading and method lookup.
                    var transform = ReflectionCache.methodCache.get(-1235113930)
                    if (transform == null) {
                        val type = ReflectionCache.loadClass(4, 1435, Char(0)) as Class<*>
                        transform = type.getMethod(
                            decodeName(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1235113930, transform)
                    }
                    chars[index] = (transform as Method).invoke(null, mixed, position, KEY) as Char
                    var advance = ReflectionCache.methodCache.get(234402381)
                    if (advance == null) {
                        advance = (ReflectionCache.loadClass(9, 174, Char(725)) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(234402381, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException so callers see the exception raised inside
                    // the invoked method, or the throwable itself when it has no cause.
                    throw e.cause ?: e
                }
            }
            // The four leading mixing characters are dropped; for example, a six-character array
            // yields two output characters.
            return String(chars, 4, chars.size - 4)
        }

        // Builds the name of the cipher method from the encoded bytes
        private fun decodeName(first: Int, second: Byte, third: Byte): String {
            // The output holds 1 - 3 * first bytes, each after the first being the previous byte
            // minus the next ENCODED_NAME entry. The first entry read is at index 4 - 2 * second,
            // because sourceIndex advances before it is used.
            val span = first * 3
            var value = 122 - third * 3
            var sourceIndex = 3 - second * 2
            val bytes = ByteArray(1 - span)
            val last = -span
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                sourceIndex++
                if (index == last) {
                    // With first equal to zero, the single starting byte is returned before
                    // ENCODED_NAME is read.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value -= ENCODED_NAME[sourceIndex]
            }
        }
    }
}
