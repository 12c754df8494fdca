/*
 * Produces a log message by decoding a character array, first with a pair-wise table stage and
 * then with an XOR mask, and logs it into the child element with a lower child built from the
 * reader. The decoder finds its helper methods through reflection and caches each Method in
 * ReflectionCache under an integer key, so only the first lookup loads a class and builds a name.
 * decodeName builds those names from seeds plus a running sum over nameBytes. The companion
 * counters roundCounter and parityCounter are static, so every instance and call shares them.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.connectReader.ConnectConfigurableReader
import java.lang.reflect.Method
import support.PairCipherState
import support.ReflectionCache

internal class CardTransactionImplUpdateHeadReaderStepChildLog(private val reader: ConnectConfigurableReader) : Function1<LogElement, Unit> {
    override fun invoke(withChild: LogElement) {
        val message = arrayOfNulls<Any>(1)
        decode(charArrayOf(), ((ViewConfiguration.getEdgeSlop() shr 16) + 92).toByte(), 34 - View.resolveSize(0, 0), message)
        // The message is decoded again on every invocation, and intern() makes equal messages
        // share one String instance.
        withChild.log((message[0] as String).intern()).withLowerChild(CardTransactionImplUpdateHeadReaderStepChildLogLowerChild(reader))
    }

    companion object {
        // Encoded inputs of the string decoder
        private val nameBytes = byteArrayOf()
        private val encodedTable = charArrayOf()
        private val encodedWidth = '\u50bd'

        // Rolling counters that pick decoder branches
        private var roundCounter = 0
        private var parityCounter = 1

        // Pair-wise table cipher followed by an XOR mask
        private fun decode(encoded: CharArray, key: Byte, length: Int, out: Array<Any?>) {
            // The pair loop uses state for its position and the current pair, and reads row and
            // column fields from it once the reflective helper has run.
            val state = PairCipherState()
            // Each encodedTable char is passed through a static helper that takes an int, and the
            // result goes into table, which is read as a grid with width columns at index row *
            // width + column.
            val table = CharArray(encodedTable.size)
            for (i in table.indices) {
                roundCounter = (parityCounter + 23) % 128
                table[i] = try {
                    // On a cache miss the owner class is loaded, the name is built by decodeName
                    // and the Method is stored, so later entries skip the lookup.
                    var method = ReflectionCache.methods[-575367556]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(18 - Color.argb(0, 0, 0, 0), Color.red(0) + 1285, (7695 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-575367556] = method
                    }
                    (method as Method).invoke(null, encodedTable[i].code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
            }
            // The grid width comes from the same cached helper, here applied to encodedWidth.
            val width: Int = try {
                var method = ReflectionCache.methods[-575367556]
                if (method == null) {
                    val owner = ReflectionCache.loadClass(18 - ExpandableListView.getPackedPositionType(0L), 1285 - (ViewConfiguration.getTouchSlop() shr 8), (7695 - View.resolveSizeAndState(0, 0, 0)).toChar()) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods[-575367556] = method
                }
                ((method as Method).invoke(null, encodedWidth.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val objType = Any::class.java
            val intType = Int::class.javaPrimitiveType
            val decoded = CharArray(length)
            val pairEnd: Int
            // With an odd length the last char is decoded alone and the pair loop covers only the
            // even prefix; the parity of parityCounter + 1 chooses the branch.
            if (length % 2 != 0) {
                val step = parityCounter + 1
                roundCounter = step % 128
                if (step % 2 != 0) {
                    pairEnd = length + 45
                    decoded[pairEnd] = (encoded[pairEnd].code / key).toChar()
                } else {
                    // Example: with length 5, pairEnd is 4, decoded[4] = encoded[4] - key, and the
                    // loop handles pairs (0,1) and (2,3).
                    pairEnd = length - 1
                    decoded[pairEnd] = (encoded[pairEnd].code - key).toChar()
                }
            } else {
                // With an even length every char belongs to a pair.
                pairEnd = length
            }
            if (pairEnd > 1) {
                state.position = 0
                while (state.position < pairEnd) {
                    state.first = encoded[state.position]
                    state.second = encoded[state.position + 1]
                    // A pair of identical chars skips the table, and each char is shifted down by
                    // key.
                    if (state.first == state.second) {
                        decoded[state.position] = (state.first.code - key).toChar()
                        decoded[state.position + 1] = (state.second.code - key).toChar()
                    } else {
                        // The reflective helper receives state and width, and its int result is
                        // compared with state.secondColumn to choose one of the three table
                        // lookups below.
                        val column = try {
                            var method = ReflectionCache.methods[33825412]
                            if (method == null) {
                                val classIndex = 3 - ExpandableListView.getPackedPositionChild(0L)
                                val maxVolume = AudioTrack.getMaxVolume()
                                val owner = ReflectionCache.loadClass(classIndex, 1613 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1), (65419 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeName(0, 1, 0, name)
                                method = owner.getMethod(name[0] as String, objType, objType, intType, objType, objType, intType, objType, objType, intType, objType, objType, intType, objType)
                                ReflectionCache.methods[33825412] = method
                            }
                            (method as Method).invoke(null, state, state, width, state, state, width, state, state, width, state, state, width, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (column == state.secondColumn) {
                            parityCounter = (roundCounter + 61) % 128
                            // In this branch a second reflective helper gives the first table
                            // index, while the second index comes from state's own row and column.
                            val firstIndex = try {
                                var method = ReflectionCache.methods[1801869758]
                                if (method == null) {
                                    method = (ReflectionCache.loadClass(17 - Color.blue(0), (Process.myTid() shr 22) + 38, (12035 - ImageFormat.getBitsPerPixel(0)).toChar()) as Class<*>)
                                        .getMethod("", objType, objType, intType, intType, objType, objType, intType, intType, objType, intType, objType)
                                    ReflectionCache.methods[1801869758] = method
                                }
                                (method as Method).invoke(null, state, state, width, width, state, state, width, width, state, width, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            decoded[state.position] = table[firstIndex]
                            decoded[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            decoded[state.position] = table[firstIndex]
                            decoded[state.position + 1] = table[secondIndex]
                            roundCounter = (parityCounter + 3) % 128
                        } else {
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            decoded[state.position] = table[firstIndex]
                            decoded[state.position + 1] = table[secondIndex]
                        }
                    }
                    // The position moves by two because each iteration consumes one pair.
                    state.position += 2
                }
            }
            // The mask is applied to all length chars, the odd tail char included, after the pair
            // stage has finished.
            for (i in 0 until length) {
                parityCounter = (roundCounter + 21) % 128
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            // The result goes back through out[0] and not through a return value.
            out[0] = String(decoded)
        }

        // Builds a reflective member name from the running sum of nameBytes
        private fun decodeName(lengthSeed: Int, valueSeed: Int, indexSeed: Short, out: Array<Any?>) {
            // Name bytes are read starting at index indexSeed * 2 + 4.
            var index = indexSeed * 2 + 4
            // The name length is 1 - 2 * lengthSeed; with lengthSeed 0 it is 1, so the loop stores
            // only the starting value and returns before it reads nameBytes.
            val length = 1 - lengthSeed * 2
            var value = valueSeed * 6 + 103
            val bytes = ByteArray(length)
            var filled = 0
            while (true) {
                val next = filled + 1
                bytes[filled] = value.toByte()
                if (next == length) {
                    // Each byte widened to a char with a zero high byte
                    out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                // Each later byte is the previous value plus the next nameBytes entry, so the name
                // is a running sum.
                value += nameBytes[index]
                index++
                filled = next
            }
        }
    }
}
