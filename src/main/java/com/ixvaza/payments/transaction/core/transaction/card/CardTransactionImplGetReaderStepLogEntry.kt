/*
 * Logs a GetReaderStep under a message text that is rebuilt at runtime rather than stored as a
 * literal. invoke asks decrypt for the text, which runs a 16-round Feistel-style block routine
 * over pairs of ints. Round mixing and index stepping are static methods found by reflection on a
 * class from DynamicClassLoader. Each one is resolved once per integer key and kept in the shared
 * methodCache. Key table entries also pass through one of these helpers before use.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.getReader.GetReaderStep
import support.BlockCipherState
import support.DynamicClassLoader
import java.lang.reflect.Method

internal class CardTransactionImplGetReaderStepLogEntry(private val step: GetReaderStep) : (LogElement) -> Unit {
    override fun invoke(logElement: LogElement) {
        // A one-slot array serves as an out-parameter, because decrypt returns nothing and writes
        // the finished string into slot 0.
        val message = arrayOfNulls<Any>(1)
        decrypt(11, intArrayOf(), message)
        // intern() makes equal message texts share one String instance.
        logElement.log((message[0] as String).intern(), this.step)
    }

    companion object {
        private val NAME_DATA: ByteArray = byteArrayOf()
        private val KEY_TABLE: IntArray = intArrayOf()

        private fun decrypt(length: Int, data: IntArray, out: Array<Any?>) {
            val state = BlockCipherState()
            val chars = CharArray(4)
            val result = CharArray(data.size * 2)
            val keyCount = transformKeys(KEY_TABLE).size
            val keys = IntArray(keyCount)
            // transformKeys runs twice, once for the count and once for the copy, so its
            // reflective calls repeat.
            System.arraycopy(transformKeys(KEY_TABLE), 0, keys, 0, keyCount)
            state.index = 0
            // The index is advanced by the resolved method called at the end of each block
            while (state.index < data.size) {
                chars[0] = (data[state.index] shr 16).toChar()
                chars[1] = data[state.index].toChar()
                chars[2] = (data[state.index + 1] shr 16).toChar()
                chars[3] = data[state.index + 1].toChar()
                // The four 16-bit chars are rejoined into two 32-bit halves, one 64-bit block per
                // pair of ints.
                state.left = (chars[0].code shl 16) + chars[1].code
                state.right = (chars[2].code shl 16) + chars[3].code
                BlockCipherState.prepareKeys(keys)
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    // The resolved helper combines the round output with the state into the new
                    // right half, while left takes the old right.
                    val next = invokeCached(
                        1613117724, 4, 1612, '\uFF8B', 3,
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java),
                        arrayOf<Any?>(state, mixed, state, state)
                    ) as Int
                    state.left = state.right
                    state.right = next
                }
                // The last round's swap is undone before the final XORs with keys[16] and
                // keys[17], so at least 18 keys are needed once any block runs.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                chars[0] = (state.left ushr 16).toChar()
                chars[1] = state.left.toChar()
                chars[2] = (state.right ushr 16).toChar()
                chars[3] = state.right.toChar()
                BlockCipherState.prepareKeys(keys)
                result[state.index * 2] = chars[0]
                result[state.index * 2 + 1] = chars[1]
                result[state.index * 2 + 2] = chars[2]
                result[state.index * 2 + 3] = chars[3]
                invokeCached(
                    -1698675553, 30, 905, '\u0000', 0,
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    arrayOf<Any?>(state, state)
                )
            }
            // length must not exceed result.size, or the String constructor throws.
            out[0] = String(result, 0, length)
        }

        /**
         * Each entry is mapped on its own, so the output keeps the table's size and order.
         */
        private fun transformKeys(table: IntArray): IntArray {
            val transformed = IntArray(table.size)
            for (i in table.indices) {
                transformed[i] = invokeCached(
                    -1936319349, 4, 1612, '\uFF8B', 2,
                    arrayOf<Class<*>>(Int::class.java),
                    arrayOf<Any?>(table[i])
                ) as Int
            }
            return transformed
        }

        /**
         * On a cache miss, it loads the owner class from classId, classOffset and classSeed,
         * builds the name from nameShift, and resolves it by parameterTypes. The method is invoked
         * with a null receiver, so it must be static. Calls sharing a key reuse the first cached
         * method even if their other arguments differ.
         */
        private fun invokeCached(
            key: Int,
            classId: Int,
            classOffset: Int,
            classSeed: Char,
            nameShift: Byte,
            parameterTypes: Array<Class<*>>,
            arguments: Array<Any?>
        ): Any? {
            try {
                var method = DynamicClassLoader.methodCache[key]
                if (method == null) {
                    val owner = DynamicClassLoader.loadClass(classId, classOffset, classSeed) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, nameShift, name)
                    method = owner.getMethod(name[0] as String, *parameterTypes)
                    DynamicClassLoader.methodCache[key] = method
                }
                return (method as Method).invoke(null, *arguments)
            } catch (e: Throwable) {
                // Surface the original failure instead of the reflection wrapper
                throw e.cause ?: e
            }
        }

        /**
         * length is 1 - seed * 3, so seed 0 gives one byte and skips the loop. Each later byte is
         * the previous one minus the next NAME_DATA byte, read from offsetSeed * 2 + 4.
         */
        private fun decodeName(seed: Short, offsetSeed: Byte, shiftSeed: Byte, out: Array<Any?>) {
            var position = offsetSeed * 2 + 4
            val data = NAME_DATA
            var current = 117 - shiftSeed
            val length = 1 - seed * 3
            val bytes = ByteArray(length)
            var count = 0
            bytes[count++] = current.toByte()
            while (count != length) {
                current -= data[position++]
                bytes[count++] = current.toByte()
            }
            // Masking with 0xFF maps each byte to a char code from 0 to 255 instead of a negative
            // value.
            out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
        }
    }
}
