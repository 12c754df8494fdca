/*
 * Reports a failed firmware update as a configuration error: invoking the callback builds a
 * message from a decrypted text prefix plus the update result, and hands it to the reader's
 * operation helper for the UpdateFirmware operation. decryptString produces the prefix. It takes a
 * transformed copy of the key schedule from transformKeys, runs each pair of encrypted ints
 * through sixteen Feistel-style rounds and writes four chars per block. Helpers used during
 * decryption are resolved by reflection, named through decodeName, and cached in
 * ReflectionRegistry under fixed integer keys so later calls reuse them.
 */
package com.ixvaza.reader.magicpos.hardware

import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.reader.gardazo.GardazoHardwareReader
import com.ixvaza.reader.gardazo.model.GardazoFirmwareUpdateResult
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import java.lang.reflect.Method
import support.CipherState
import support.LambdaBase
import support.ReflectionRegistry
import kotlin.Unit

/**
 * Zero-argument callback (LambdaBase arity 0 and Function0) holding the reader whose operation
 * helper receives the error, and the result appended to its message.
 */
internal class `MagicPosCallbackImplFirmwareUpdateError`(
    private val reader: MagicPosHardwareReader,
    private val result: GardazoFirmwareUpdateResult,
) : LambdaBase(0), Function0<Unit> {
    override fun invoke(): Unit {
        this.emitFirmwareUpdateError()
        return Unit
    }

    private fun emitFirmwareUpdateError() {
        // The message is the interned decrypted prefix followed by the string form of result.
        this.reader.mOperationHelper.emitEventErrorAndClean(
            GardazoHardwareReader.GardazoEventOperation.UpdateFirmware,
            ReaderError(
                ReaderErrorType.ConfigurationError,
                decryptString(23 - ExpandableListView.getPackedPositionChild(0L), intArrayOf()).intern() +
                    this.result,
            ),
        )
    }

    private companion object {
        const val NAME_SEED: Int = 15
        val nameBytes: ByteArray = byteArrayOf()
        val keySchedule: IntArray = intArrayOf()

        // Runs every key word through a reflectively resolved transform.
        fun transformKeys(): IntArray {
            // Each output word is the reflective transform of the key word at the same index, so
            // the result has the schedule's length; an empty schedule yields an empty array
            // without resolving the method.
            val source = keySchedule
            val keys = IntArray(source.size)
            for (index in source.indices) {
                keys[index] = try {
                    var method = ReflectionRegistry.methodCache.get(-1936319349)
                    // On a cache miss the class and its single-int-parameter method are resolved,
                    // then stored under the same key for the remaining words.
                    if (method == null) {
                        val cipherClass = ReflectionRegistry.loadClass(
                            4 - View.getDefaultSize(0, 0),
                            TextUtils.getOffsetBefore("", 0) + 1612,
                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 65419).toChar(),
                        ) as Class<*>
                        // With NAME_SEED 15, first is 2 and second is -1, so decodeName gets size
                        // 0 and builds a one-byte name.
                        val first = (NAME_SEED and 2).toByte()
                        val second = (first - 3).toByte()
                        method = cipherClass.getMethod(
                            decodeName(first, second.toInt(), (second + 1).toByte().toShort()),
                            Int::class.javaPrimitiveType,
                        )
                        ReflectionRegistry.methodCache.put(-1936319349, method)
                    }
                    (method as Method).invoke(null, source[index]) as Int
                } catch (e: Throwable) {
                    // Reflective calls wrap thrown exceptions, so rethrowing the cause lets
                    // callers see the exception raised inside the helper itself.
                    throw e.cause ?: e
                }
            }
            return keys
        }

        fun decryptString(length: Int, encrypted: IntArray): String {
            val state = CipherState()
            val block = CharArray(4)
            val output = CharArray(encrypted.size * 2)
            // transformKeys runs twice, once for the length and once for the copy, so keys is a
            // fresh array that permuteKey can reorder without touching the schedule.
            val keyLength = transformKeys().size
            val keys = IntArray(keyLength)
            System.arraycopy(transformKeys(), 0, keys, 0, keyLength)
            state.index = 0
            while (state.index < encrypted.size) {
                // Each block reads two ints, splits each into high and low 16-bit chars, then
                // rejoins them into the left and right halves.
                block[0] = (encrypted[state.index] shr 16).toChar()
                block[1] = encrypted[state.index].toChar()
                block[2] = (encrypted[state.index + 1] shr 16).toChar()
                block[3] = encrypted[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Keys are permuted before each block's rounds and again afterwards, so each block
                // sees a key order that depends on how many blocks came before it.
                CipherState.permuteKey(keys)
                // Rounds use keys 0 through 15, and keys 16 and 17 are xored in after the loop, so
                // the key array needs at least 18 words.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val next = try {
                        var method = ReflectionRegistry.methodCache.get(1613117724)
                        if (method == null) {
                            val cipherClass = ReflectionRegistry.loadClass(
                                4 - View.resolveSizeAndState(0, 0, 0),
                                1611 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 65420).toChar(),
                            ) as Class<*>
                            val first = (NAME_SEED ushr 2).toByte()
                            val second = (first - 4).toByte()
                            method = cipherClass.getMethod(
                                decodeName(first, second.toInt(), (second + 1).toByte().toShort()),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java,
                            )
                            ReflectionRegistry.methodCache.put(1613117724, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The halves swap every round; the swap after the loop undoes the last one
                    // before the final key xors.
                    state.left = state.right
                    state.right = next
                }
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // The decrypted halves split back into high and low chars, filling four output
                // slots starting at index*2.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.permuteKey(keys)
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                // Advances the block index of the cipher state.
                try {
                    var method = ReflectionRegistry.methodCache.get(-1698675553)
                    if (method == null) {
                        // These platform values only feed the class lookup arguments, and the
                        // lookup runs only on a cache miss.
                        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cipherClass = ReflectionRegistry.loadClass(
                            ExpandableListView.getPackedPositionChild(0L) + 31,
                            905 - (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                        ) as Class<*>
                        // With first 0 and second -1, decodeName again gets size 0, so this name
                        // is also one byte.
                        val first: Byte = 0
                        val second = (first - 1).toByte()
                        method = cipherClass.getMethod(
                            decodeName(first, second.toInt(), (second + 1).toByte().toShort()),
                            Any::class.java,
                            Any::class.java,
                        )
                        ReflectionRegistry.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of output become the returned string.
            return String(output, 0, length)
        }

        // Builds the name of a reflectively called method from the name bytes.
        fun decodeName(seed: Byte, offset: Int, size: Short): String {
            // The output holds 1 - size*4 bytes; with size 0 the loop stores one byte and returns
            // at the last-index check before ever reading source.
            val scaled = size * 4
            // The start value is 117 minus seed, and each later byte adds the next nameBytes
            // entry, with reads starting at offset + 5.
            var value = 117 - seed
            var position = offset + 4
            val source = nameBytes
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var outIndex = 0
            while (true) {
                position++
                out[outIndex] = value.toByte()
                if (outIndex == last) {
                    // Bytes map one-to-one onto chars through ISO-8859-1.
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = source[position]
                outIndex++
                value += step
            }
        }
    }
}
