/*
 * Turns a failed request into a message for the callback. run reads a detail string from the
 * stored exception through a Throwable method whose name is built at runtime. It then passes that
 * detail, prefixed with "Error: ", to onError. The companion's decodeName builds a long for each
 * input char through a cached static call, XORs it with a key derived from KEY, and narrows each
 * long to a char. decodeMethodName builds the method names those cached calls look up.
 */
package o

import support.ReflectionCache
import support.CharShiftState

/** Delivers a failed request to the callback. */
internal class ErrorReporter(private val errorCallback: HttpHelper.Callback, private val e: Exception) : Runnable {
    override fun run() {
        val detail = try {
            // The method is looked up on Throwable and invoked on e. A null result is kept and
            // appears as "null" in the message; a non-String result fails the cast.
            Throwable::class.java.getMethod(decodeName(29983, charArrayOf())).invoke(e) as String?
        } catch (e1: Throwable) {
            // This unwraps the reflective failure to its cause. The exception then leaves run, so
            // onError is not called for it.
            throw e1.cause ?: e1
        }
        // HttpHelper.launchRequest runs this on the main dispatcher.
        errorCallback.onError("Error: $detail")
    }

    private companion object {
        private const val KEY = -5723393521389152333L
        private val nameBytes = byteArrayOf()

        /**
         * Uses two passes over state.index. The first stores a long per char, computed by a cached
         * static call from the char code and state. The second keeps each long's low 16 bits as a
         * char. The loops never increment the index themselves; only the advance call moves it.
         */
        fun decodeName(seed: Int, data: CharArray): String {
            val state = CharShiftState()
            state.seed = seed
            val length = data.size
            val values = LongArray(length)
            // Advances state.index
            val advance = {
                (ReflectionCache.loadClass(4, 1600, 0.toChar()) as Class<*>)
                    .getMethod(decodeMethodName(1, -1, 0), Any::class.java, Any::class.java)
            }
            // The index is reset before each pass because both passes share the same state object.
            state.index = 0
            while (state.index < data.size) {
                val position = state.index
                val c = data[state.index]
                val value = invokeCached(-524510709, {
                    (ReflectionCache.loadClass(4, 1439, 0.toChar()) as Class<*>).getMethod(
                        decodeMethodName(0, -1, 0),
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                }, c.code, state, state) as Long
                // position was captured before the cached call, which receives state. The value is
                // XORed with KEY xor the second constant, which gives the same mask for every
                // char.
                values[position] = value xor (KEY xor 0x59298fe33e296edfL)
                invokeCached(-1484494165, advance, state, state)
            }
            val chars = CharArray(length)
            // The second pass must restart at 0, because the first pass left the index at the end
            // of data.
            state.index = 0
            while (state.index < data.size) {
                chars[state.index] = values[state.index].toInt().toChar()
                invokeCached(-1484494165, advance, state, state)
            }
            return String(chars)
        }

        /**
         * The name has 1 - 2*sizeKey bytes, so sizeKey 0 gives one byte and negative values give
         * longer names. The first byte is start*2+100. Each later byte is the previous byte minus
         * nameBytes, read from offset+5 onward because index is incremented before each write.
         */
        fun decodeMethodName(start: Byte, offset: Short, sizeKey: Byte): String {
            var index = offset + 4
            var value = start * 2 + 100
            val length = 1 - sizeKey * 2
            val out = ByteArray(length)
            var pos = 0
            while (true) {
                index++
                out[pos] = value.toByte()
                if (++pos == length) return bytesToString(out)
                value -= nameBytes[index]
            }
        }
    }
}
