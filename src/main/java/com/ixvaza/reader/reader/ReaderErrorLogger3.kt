/*
 * Logs reader errors with a message prefix that is decoded at runtime from packed integer data.
 * The decoder runs a 16-round two-halves block cipher whose key, mixing step and index step come
 * from static methods found by reflection and cached in ReflectionCache. Those methods are
 * resolved on first use and reused after that. Their method names are in turn built byte by byte
 * from NAME_BYTES.
 */
package com.ixvaza.reader.reader

import java.lang.reflect.Method
import support.CipherState
import support.ReflectionCache

/**
 * Callback that writes reader errors to the reader's log context.
 */
internal class ReaderErrorLogger3(
    private val reader: MposReader
) : (com.ixvaza.reader.model.operation.ReaderError) -> Unit {
    override fun invoke(error: com.ixvaza.reader.model.operation.ReaderError) = logError(error)

    private fun logError(error: com.ixvaza.reader.model.operation.ReaderError) {
        // The prefix is decoded again on every call, and the error's string form is appended after
        // it.
        reader.logContext.log("${decode(33, intArrayOf()).intern()}$error")
    }

    private companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 205
        private val KEY_WORDS = intArrayOf()

        /** Decodes an encoded string constant of the given length. */
        private fun decode(length: Int, data: IntArray): String {
            val state = CipherState()
            val block = CharArray(4)
            val out = CharArray(data.size * 2)
            // Each key word passes through the reflective transform, and key receives a copy of
            // secondPass. This lets CipherState.reorderKey rearrange key in place without touching
            // the transformed arrays.
            val firstPass = IntArray(KEY_WORDS.size) { transformKeyWord(KEY_WORDS[it]) }
            val key = IntArray(firstPass.size)
            val secondPass = IntArray(KEY_WORDS.size) { transformKeyWord(KEY_WORDS[it]) }
            System.arraycopy(secondPass, 0, key, 0, firstPass.size)
            state.index = 0
            // The loop ends only when state.index reaches data.size, and moving the index forward
            // is left to advanceBlock.
            while (state.index < data.size) {
                // Each 32-bit input int is split into a high and a low 16-bit char, and each block
                // reads two ints, data[index] and data[index + 1].
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reorderKey runs once before the rounds and once after them, so the key order the
                // next block starts from depends on both calls.
                CipherState.reorderKey(key)
                for (round in 0 until 16) {
                    state.left = state.left xor key[round]
                    val mixed = mixRound(state, CipherState.roundFunction(state.left))
                    state.left = state.right
                    state.right = mixed
                }
                // Swapping the halves back cancels the swap made in the last round.
                val left = state.left
                state.left = state.right
                state.right = left
                // Whitening uses key[16] and key[17], so key must hold at least 18 words.
                state.right = state.right xor key[16]
                state.left = state.left xor key[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.reorderKey(key)
                // Two input ints produce four chars, so the output position is twice the input
                // index.
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                advanceBlock(state)
            }
            // out holds data.size * 2 chars, and only the first length of them form the result.
            return String(out, 0, length)
        }

        private fun transformKeyWord(word: Int): Int {
            try {
                var method = ReflectionCache.methods[-1936319349]
                if (method == null) {
                    val type = ReflectionCache.loadClass(4, 1612, 65419.toChar()) as Class<*>
                    // With NAME_SEED 205, 205 and 3 gives 1 and nameCount becomes 0.
                    val nameOffset = (NAME_SEED and 3).toByte()
                    val nameCount = (nameOffset - 1).toByte()
                    method = type.getMethod(
                        decodeName(nameOffset.toInt(), nameCount.toShort(), nameCount.toInt()),
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods.put(-1936319349, method)
                }
                // The null receiver means a static method is called. A failure rethrows the
                // exception's cause when one exists, otherwise the exception itself.
                return (method as Method).invoke(null, word) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun mixRound(state: CipherState, value: Int): Int {
            try {
                var method = ReflectionCache.methods[1613117724]
                if (method == null) {
                    val type = ReflectionCache.loadClass(4, 1612, 65419.toChar()) as Class<*>
                    method = type.getMethod(
                        decodeName(0, 0, 0),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                    ReflectionCache.methods.put(1613117724, method)
                }
                // The same CipherState is passed as three of the four arguments.
                return (method as Method).invoke(null, state, value, state, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun advanceBlock(state: CipherState) {
            try {
                var method = ReflectionCache.methods[-1698675553]
                if (method == null) {
                    val type = ReflectionCache.loadClass(30, 905, 0.toChar()) as Class<*>
                    method = type.getMethod(decodeName(3, 0, 0), Any::class.java, Any::class.java)
                    ReflectionCache.methods.put(-1698675553, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /** Builds a reflective method name from [NAME_BYTES]. */
        private fun decodeName(offset: Int, count: Short, start: Int): String {
            // The result array has length 1 - 4 * count. With count 0 it has one byte, and the
            // loop returns right after the first write without reading NAME_BYTES.
            val scaled = count * 4
            var index = 3 - start * 3
            var value = offset + 114
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // Each byte becomes a char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                // Each later byte is the previous byte minus the next NAME_BYTES entry, starting
                // after position 3 - start * 3.
                index++
                value += -NAME_BYTES[index]
                position = next
            }
        }
    }
}
