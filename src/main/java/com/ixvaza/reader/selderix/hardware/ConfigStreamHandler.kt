/*
 * Parses a configuration stream with the reader's configurationParser and, if parsing succeeds,
 * loads the AID list and then the CAPK list into the service's EMV component. It posts either
 * success or a ConfigurationError to the shared resultLiveData. The error messages are built at
 * runtime by decodeString, a 16-round swap-and-xor routine over packed ints. Its helper methods
 * are looked up by reflection through invokeStatic and cached in ReflectionCache.
 */
package com.ixvaza.reader.selderix.hardware

import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.postError
import com.ixvaza.cps.utils.operations.postSuccess
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import com.ixvaza.reader.selderix.configuration.ConfigurationParser
import support.CipherState
import support.ReflectionCache
import java.io.InputStream
import java.lang.reflect.Method

internal class ConfigStreamHandler(
    private val reader: SmartPosHardwareReader,
    private val resultLiveData: MutableLiveData<Operation<ReaderError, Unit>>,
    private val service: SmartPosService
) : (InputStream) -> Unit {

    override fun invoke(stream: InputStream) = applyConfiguration(stream)

    private fun applyConfiguration(stream: InputStream) {
        when (val result = reader.configurationParser.parse(stream)) {
            // A parser failure posts an error before the EMV state is touched.
            ConfigurationParser.ParseResult.Error ->
                resultLiveData.postError(
                    ReaderError(ReaderErrorType.ConfigurationError, decodeString(17, intArrayOf()).intern())
                )

            is ConfigurationParser.ParseResult.Completed -> {
                val emv = service.emv
                // Clearing first keeps entries from an earlier configuration from mixing with the
                // new lists.
                reader.clearEmvConfig(emv)

                // AIDs are loaded first. If they are rejected, CAPKs are never attempted, and
                // clearing again drops any partial list.
                if (!emv.updateAidList(result.readerConfig.aids)) {
                    reader.clearEmvConfig(emv)
                    resultLiveData.postError(
                        ReaderError(ReaderErrorType.ConfigurationError, decodeString(24, intArrayOf()).intern())
                    )
                } else if (!emv.updateCapkList(result.readerConfig.capks)) {
                    // A CAPK failure also clears the AIDs that were just accepted, so the EMV
                    // state is never left half-configured.
                    reader.clearEmvConfig(emv)
                    resultLiveData.postError(
                        ReaderError(ReaderErrorType.ConfigurationError, decodeString(25, intArrayOf()).intern())
                    )
                } else {
                    // Reached only when both updates returned true.
                    resultLiveData.postSuccess()
                }
            }
        }
    }

    private companion object {
        /**
         * Passed through transformKeys on every decodeString call to build the key schedule.
         */
        private val KEY_DATA = intArrayOf()
        /**
         * Holds the per-byte increments that decodeName adds up.
         */
        private val NAME_DATA = byteArrayOf()

        // Looks up a static method once, caches it, and rethrows the underlying cause on failure.
        private fun invokeStatic(cacheKey: Int, lookup: () -> Method, vararg args: Any?): Any? {
            try {
                var method = ReflectionCache.cache.get(cacheKey)
                // The lookup lambda runs only on a cache miss, and later calls with the same key
                // reuse the stored Method.
                if (method == null) {
                    method = lookup()
                    ReflectionCache.cache.put(cacheKey, method)
                }
                // The methods are static, so the receiver is null.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps a thrown exception in InvocationTargetException, and rethrowing
                // its cause brings up the real one. With no cause, the original is rethrown.
                throw e.cause ?: e
            }
        }

        /**
         * Each element goes through the reflected single-int method, so the output has the same
         * length as source.
         */
        private fun transformKeys(source: IntArray): IntArray = IntArray(source.size) { i ->
            invokeStatic(
                -1936319349,
                {
                    (ReflectionCache.loadClass(4, 1612, 65419.toChar()) as Class<*>)
                        .getMethod(decodeName(2, 0, 0), Int::class.javaPrimitiveType)
                },
                source[i]
            ) as Int
        }

        // Decodes an encoded string two ints (one 4-char block) at a time using a 16-round key schedule.
        private fun decodeString(length: Int, data: IntArray): String {
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // keys is a separate array, so the permuteKeys calls before and after each block act
            // on this copy.
            val keyLength = transformKeys(KEY_DATA).size
            val keys = IntArray(keyLength)
            System.arraycopy(transformKeys(KEY_DATA), 0, keys, 0, keyLength)
            state.index = 0
            // Each step reads data[index] and data[index + 1], so data holds int pairs.
            while (state.index < data.size) {
                // Each int is split into its high and low 16 bits, so 0x12345678 gives the chars
                // 0x1234 and 0x5678.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Joining the halves again gives left == data[index] and right == data[index + 1].
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.permuteKeys(keys)
                // Each round xors left with keys[round], passes the mixed value through the
                // reflected helper, and then shifts right into left and the helper's result into
                // right.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val result = invokeStatic(
                        1613117724,
                        {
                            (ReflectionCache.loadClass(4, 1612, 65419.toChar()) as Class<*>).getMethod(
                                decodeName(3, 0, 0),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                        },
                        state, mixed, state, state
                    ) as Int
                    state.left = state.right
                    state.right = result
                }
                // This undoes the last round's swap, then xors with keys[16] and keys[17], so keys
                // needs at least 18 entries.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.permuteKeys(keys)
                // Each int pair yields four chars, so the pair at index i fills chars[2i] to
                // chars[2i + 3].
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // The loop body never advances state.index. The loop ends only if this call, which
                // receives the state, moves index past data.size.
                invokeStatic(
                    -1698675553,
                    {
                        (ReflectionCache.loadClass(30, 905, 0.toChar()) as Class<*>)
                            .getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                    },
                    state, state
                )
            }
            // length trims the padding. For example, 17 chars take 10 ints (5 pairs) and 20 chars,
            // so the last 3 are dropped.
            return String(chars, 0, length)
        }

        private fun decodeName(shift: Int, lengthIndex: Int, offset: Int): String {
            val data = NAME_DATA
            // Gives an odd byte count: lengthIndex 0 gives 1 byte and lengthIndex 2 gives 5. Each
            // offset step skips 4 bytes of data.
            val length = lengthIndex * 2 + 1
            var position = offset * 4 + 4
            // The first byte is 117 minus shift. Each later byte adds the next byte of data to the
            // running value.
            var value = 117 - shift
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                bytes[index++] = value.toByte()
                if (index == length) {
                    // The high-byte constructor with 0 maps each byte to a char from 0 to 255.
                    return java.lang.String(bytes, 0).toString()
                }
                value += data[position]
                position++
            }
        }
    }
}
