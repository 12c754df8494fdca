/*
 * Logs a flag's value as a decoded text prefix followed by the boolean's text form. The prefix
 * comes from a 16-round block decode. First, each keyTable entry is passed through a reflectively
 * found method to form subkeys. Then each pair of encoded ints is split into four 16-bit chars,
 * run through the rounds and written to the output. Rounds and block ends call further found
 * methods on the shared BlockCipherState, whose fields carry the two halves and the loop index
 * between calls. Every such method is resolved once and kept in DynamicLoader.methodCache.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.BlockCipherState
import support.DynamicLoader

internal class QposFlagValueLog(private val flag: Boolean) : (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        val value = flag
        val builder = StringBuilder()
        // getTapTimeout returns milliseconds, so for any value under 65536 the shift yields 0 and
        // length is 11.
        val length = 11 - (ViewConfiguration.getTapTimeout() shr 16)
        // StringBuilder.append(Boolean) adds true or false after the decoded prefix.
        element.log(builder.append(decode(length, intArrayOf()).intern()).append(value).toString())
    }

    private companion object {
        private val nameTable = byteArrayOf()
        private val keyTable = intArrayOf()

        // Decodes an encoded text with a 16-round block cipher over pairs of ints.
        private fun decode(length: Int, encoded: IntArray): String {
            val state = BlockCipherState()
            val block = CharArray(4)
            // Each encoded int yields two output chars, so the requested length must not exceed
            // twice encoded.size.
            val decoded = CharArray(encoded.size * 2)
            var keys = keyTable
            val converted = IntArray(keys.size)
            for (i in keys.indices) {
                converted[i] = try {
                    // The second key loop uses the same cache key, so it finds the method already
                    // resolved whenever this loop ran at least once.
                    var method = DynamicLoader.methodCache[-1936319349]
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val target = DynamicLoader.loadClass(
                            4 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            1613 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            (TextUtils.lastIndexOf("", '0') + 65420).toChar()
                        ) as Class<*>
                        method = target.getMethod(decodeName(1, 0, 0), Int::class.javaPrimitiveType)
                        DynamicLoader.methodCache[-1936319349] = method
                    }
                    (method as Method).invoke(null, keys[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            keys = converted
            val keyCount = keys.size
            val subkeys = IntArray(keyCount)
            var sourceKeys = keyTable
            val sourceConverted = IntArray(sourceKeys.size)
            for (i in sourceKeys.indices) {
                sourceConverted[i] = try {
                    var method = DynamicLoader.methodCache[-1936319349]
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val target = DynamicLoader.loadClass(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 4,
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1612,
                            (65418 - MotionEvent.axisFromString("")).toChar()
                        ) as Class<*>
                        method = target.getMethod(decodeName(1, 0, 0), Int::class.javaPrimitiveType)
                        DynamicLoader.methodCache[-1936319349] = method
                    }
                    (method as Method).invoke(null, sourceKeys[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            sourceKeys = sourceConverted
            // subkeys takes the converted key values. The rounds read indexes 0 to 17, so keyTable
            // needs at least 18 entries.
            System.arraycopy(sourceKeys, 0, subkeys, 0, keyCount)
            state.index = 0
            while (state.index < encoded.size) {
                // toChar keeps only the low 16 bits, so this arithmetic shift gives the same chars
                // an unsigned shift would.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                // Rebuilds two 32-bit halves from the four chars, e.g. chars 0x0001 and 0x0002
                // give left 0x00010002.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockCipherState.permuteKeys(subkeys)
                // Each round XORs left with that round's subkey and mixes it through
                // roundFunction. The found method then supplies the new right half, and the old
                // right half moves to left.
                for (round in 0 until 16) {
                    state.left = state.left xor subkeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next = try {
                        var method = DynamicLoader.methodCache[1613117724]
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val target = DynamicLoader.loadClass(
                                4 - Color.blue(0),
                                1611 - TextUtils.lastIndexOf("", '0'),
                                (65419 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            method = target.getMethod(
                                decodeName(0, 0, 0),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            DynamicLoader.methodCache[1613117724] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the last round's swap, then subkeys 16 and 17 are XORed into the halves.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.permuteKeys(subkeys)
                // Each block writes four chars from index * 2, e.g. index 2 fills decoded chars 4
                // to 7. Blocks only stay disjoint if index steps by 2.
                decoded[state.index * 2] = block[0]
                decoded[state.index * 2 + 1] = block[1]
                decoded[state.index * 2 + 2] = block[2]
                decoded[state.index * 2 + 3] = block[3]
                // No other line advances state.index, so this call on the shared state must move
                // it on for the loop to end. Each step reads encoded[index + 1], so encoded needs
                // an even size.
                try {
                    var method = DynamicLoader.methodCache[-1698675553]
                    if (method == null) {
                        val target = DynamicLoader.loadClass(
                            30 - View.getDefaultSize(0, 0),
                            905 - Color.alpha(0),
                            (TextUtils.indexOf("", '0', 0) + 1).toChar()
                        ) as Class<*>
                        method = target.getMethod(decodeName(3, 0, 0), Any::class.java, Any::class.java)
                        DynamicLoader.methodCache[-1698675553] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Trims to length, dropping any unused trailing chars of the last block.
            return String(decoded, 0, length)
        }

        // Builds a method name from the name table.
        private fun decodeName(seed: Int, lengthSeed: Int, offsetSeed: Int): String {
            // Builds 1 - lengthSeed * 4 bytes. The first is seed + 114 and each later byte adds a
            // table byte, starting at offset 4 - offsetSeed * 4. Every call here passes lengthSeed
            // 0, so each name is a single byte that varies only with seed, and the table is not
            // read.
            var value = seed + 114
            val length = 1 - lengthSeed * 4
            val table = nameTable
            var offset = 4 - offsetSeed * 4
            val bytes = ByteArray(length)
            var count = 0
            while (true) {
                bytes[count] = value.toByte()
                // The count is checked after each store, so exactly length bytes are written
                // before returning.
                if (++count == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = table[offset]
                offset++
                value += delta
            }
        }
    }
}
