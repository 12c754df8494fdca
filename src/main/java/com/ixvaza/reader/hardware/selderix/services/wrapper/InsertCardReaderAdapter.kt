/*
 * Adapts an InsertCardReader2 to the InsertCardReader interface: it forwards the card-presence
 * query and logs the start of the query and its result through a log context. Every log name and
 * message is built at runtime by private decoders in the companion. decodeText runs a 16-round
 * Feistel block decoder, and decodeLogText runs a two-character grid substitution followed by an
 * xor mask. Both call helpers that DecoderRegistry loads by reflection. Each helper's Method is
 * cached under its own integer key, so the lookup runs only when the cache has no entry for that
 * key. Arguments to those helpers are built from platform calls whose results are folded into
 * small offsets.
 */
package com.ixvaza.reader.hardware.selderix.services.wrapper

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.reader.hardware.selderix.services.InsertCardReader
import support.BlockDecoderState
import support.CharDecoderState
import support.DecoderRegistry
import o.InsertCardReader2
import java.lang.reflect.Method

/**
 * The log context is built once per adapter and shared by every isCardIn read.
 */
class InsertCardReaderAdapter(
    private val insertCardReader: InsertCardReader2,
    logContextFactory: LogContextFactory
) : InsertCardReader {

    /**
     * The context name and tag are decoded and interned at construction, so a decoder failure here
     * makes the constructor throw.
     */
    private val logContext =
        logContextFactory.getLogContext(
            // Long.compareTo yields -1, 0 or 1
            decodeText(SystemClock.currentThreadTimeMillis().compareTo(-1L) + 21, intArrayOf()).intern(),
            LogLevel.Info,
            decodeText((ViewConfiguration.getEdgeSlop() shr 16) + 50, intArrayOf()).intern()
        )

    /**
     * Reads the wrapped reader's flag exactly once. The logged text and the returned value
     * therefore always agree, even if the card state changes during logging.
     */
    override val isCardIn: Boolean get() {
        logContext.start(decodeText(View.resolveSizeAndState(0, 0, 0) + 18, intArrayOf()).intern())
        val isCardIn: Boolean = insertCardReader.isCardIn
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // The sign of the fraction maps to -1, 0 or 1, so the decoded name length lies between 14
        // and 16.
        val messageLength = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 15
        // The receiver is bound to a local name so that the nested withLowerChild block logs under
        // this entry.
        logContext.start(decodeText(messageLength, intArrayOf()).intern()) { val element = this
            element.withLowerChild { val child = this
                child.log(
                    decodeLogText(
                        charArrayOf(),
                        ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 17).toByte(),
                        11 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    ).intern() + isCardIn
                )
            }
        }
        return isCardIn
    }

    /**
     * Holds the encoded tables and the reflective helpers, shared by every adapter instance.
     */
    private companion object Inner {
        // Encoded inputs of the string decoders below
        private val methodNameData = byteArrayOf()
        /**
         * Read only by decodeLogMethodName. Its first read index is 4 - third * 3.
         */
        private val logMethodNameData = byteArrayOf()
        /**
         * Transformed word by word before each decodeText call. The transformed array must hold at
         * least 18 entries, because rounds use indexes 0..15 and whitening uses 16 and 17.
         */
        private val keyWords = intArrayOf()
        /**
         * Transformed into the grid width that decodeLogText uses for row and column arithmetic.
         */
        private val gridWidthSeed = '\u50bc'
        /**
         * Transformed character by character into the substitution grid. Grid indexes are row *
         * width + column.
         */
        private val gridSeed = charArrayOf()

        // Reflective failures surface as their cause when there is one
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception, so rethrowing the cause lets callers
                // see the helper's own exception type.
                throw e.cause ?: e
            }

        /**
         * Each helper passes a distinct constant key. Reusing a key would hand back another
         * helper's Method, so keys must stay unique.
         */
        private inline fun cachedMethod(key: Int, lookup: () -> Method): Method {
            var method = DecoderRegistry.methodCache.get(key)
            if (method == null) {
                method = lookup()
                DecoderRegistry.methodCache.put(key, method)
            }
            // The cast fails if something other than a Method is stored under the key.
            return method as Method
        }

        /**
         * Passes one int to a static reflected method and returns its int result unchanged.
         */
        private fun transformKeyWord(word: Int): Int = unwrapped {
            val method = cachedMethod(-1936319349) {
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val maxVolume = AudioTrack.getMaxVolume()
                val loaded = DecoderRegistry.loadClass(
                    (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 5,
                    KeyEvent.normalizeMetaState(0) + 1612,
                    (65420 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                ) as Class<*>
                loaded.getMethod(decodeMethodName(0, 2, -1), Int::class.javaPrimitiveType)
            }
            method.invoke(null, word) as Int
        }

        /**
         * Keeps length and order. An empty input gives an empty output.
         */
        private fun transformKeyWords(words: IntArray): IntArray =
            IntArray(words.size) { transformKeyWord(words[it]) }

        /**
         * The state is passed as three of the four arguments, so the helper may read or update its
         * fields. The int it returns becomes the new right half in decodeText.
         */
        private fun mixRound(state: BlockDecoderState, value: Int): Int = unwrapped {
            val method = cachedMethod(1613117724) {
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val loaded = DecoderRegistry.loadClass(
                    4 - TextUtils.indexOf("", ""),
                    1611 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                    ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 65418).toChar()
                ) as Class<*>
                loaded.getMethod(
                    decodeMethodName(0, 3, -1),
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Any::class.java,
                    Any::class.java
                )
            }
            method.invoke(null, state, value, state, state) as Int
        }

        /**
         * The decodeText loop ends only if this call moves state.index forward. The loop has no
         * other increment.
         */
        private fun advanceBlock(state: BlockDecoderState) {
            unwrapped {
                val method = cachedMethod(-1698675553) {
                    val loaded = DecoderRegistry.loadClass(
                        30 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                        Color.blue(0) + 905,
                        KeyEvent.keyCodeFromString("").toChar()
                    ) as Class<*>
                    loaded.getMethod(decodeMethodName(0, 0, -1), Any::class.java, Any::class.java)
                }
                method.invoke(null, state, state)
            }
        }

        // Decodes 64-bit blocks with a 16-round Feistel network over the transformed key words
        private fun decodeText(length: Int, data: IntArray): String {
            // A fresh state per call, so concurrent decodes share only the method cache.
            val state = BlockDecoderState()
            val block = CharArray(4)
            val out = CharArray(data.size * 2)
            // The key words are transformed twice: the first result sizes the schedule and the
            // second is copied into it. The copy is private, so transformSchedule can mutate it
            // without touching keyWords.
            val scheduleLength = transformKeyWords(keyWords).size
            val schedule = IntArray(scheduleLength)
            System.arraycopy(transformKeyWords(keyWords), 0, schedule, 0, scheduleLength)
            state.index = 0
            // Each pass reads data[index] and data[index + 1], so data must have an even length.
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Splitting into 16-bit chars and rejoining reconstructs each int exactly. For
                // example, 0x12345678 becomes 0x1234 and 0x5678, then 0x12345678 again.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The schedule is transformed before the rounds and again after each block, so
                // every block sees different round keys.
                BlockDecoderState.transformSchedule(schedule)
                // Each round xors the left half with its round key and mixes it, then the halves
                // trade places.
                for (round in 0 until 16) {
                    state.left = state.left xor schedule[round]
                    val mixed = mixRound(state, BlockDecoderState.roundFunction(state.left))
                    state.left = state.right
                    state.right = mixed
                }
                // Undoes the swap made by the last round, then whitens both halves with schedule
                // entries 16 and 17.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor schedule[16]
                state.left = state.left xor schedule[17]
                // ushr keeps the upper 16 bits free of sign extension before the value is narrowed
                // to a char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockDecoderState.transformSchedule(schedule)
                // Each pair of ints yields four chars at out[index * 2] onward.
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                advanceBlock(state)
            }
            // The length argument trims the padding of the last block and must not exceed twice
            // data.size.
            return String(out, 0, length)
        }

        /**
         * The first byte is 117 - second. Each following byte adds the next methodNameData entry,
         * starting at index third + 5, and the result holds first * 4 + 1 bytes. With first = 0,
         * one byte is returned and the table is never read.
         */
        private fun decodeMethodName(first: Int, second: Int, third: Int): String {
            val limit = first * 4
            val bytes = methodNameData
            var value = 117 - second
            var position = third + 4
            val out = ByteArray(limit + 1)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == limit) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                index++
                value += bytes[position]
            }
        }

        /**
         * Passes the char's code to a static reflected method and casts the result back to Char.
         */
        private fun transformGridChar(value: Char): Char = unwrapped {
            val method = cachedMethod(-575367556) {
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val loaded = DecoderRegistry.loadClass(
                    17 - KeyEvent.getModifierMetaStateMask().toByte(),
                    (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 1285,
                    (Color.red(0) + 7695).toChar()
                ) as Class<*>
                loaded.getMethod(decodeLogMethodName(0, 0, 0), Int::class.javaPrimitiveType)
            }
            method.invoke(null, value.code) as Char
        }

        /**
         * decodeLogText compares the result with state.secondColumn, then reads the row and column
         * fields of state.
         */
        private fun locatePair(state: CharDecoderState, width: Char): Int = unwrapped {
            val method = cachedMethod(33825412) {
                val complexToFloat = TypedValue.complexToFloat(0)
                val loaded = DecoderRegistry.loadClass(
                    (android.os.Process.myPid() shr 22) + 4,
                    1612 - View.getDefaultSize(0, 0),
                    ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 65419).toChar()
                ) as Class<*>
                val any = Any::class.java
                val int = Int::class.javaPrimitiveType
                loaded.getMethod(
                    decodeLogMethodName(1, 0, 0),
                    any, any, int, any, any, int, any, any, int, any, any, int, any
                )
            }
            method.invoke(
                null,
                state, state, width.code, state, state, width.code, state, state, width.code, state, state,
                width.code, state
            ) as Int
        }

        /**
         * The result is used directly as the grid index of the first character when both
         * characters share a column.
         */
        private fun columnPosition(state: CharDecoderState, width: Char): Int = unwrapped {
            val method = cachedMethod(1801869758) {
                val loaded = DecoderRegistry.loadClass(
                    17 - (ViewConfiguration.getEdgeSlop() shr 16),
                    View.MeasureSpec.getMode(0) + 38,
                    ((android.os.Process.myTid() shr 22) + 12036).toChar()
                ) as Class<*>
                val any = Any::class.java
                val int = Int::class.javaPrimitiveType
                loaded.getMethod("", any, any, int, int, any, any, int, int, any, int, any)
            }
            method.invoke(
                null,
                state, state, width.code, width.code, state, state, width.code, width.code, state, width.code, state
            ) as Int
        }

        // Decodes character pairs through a substitution grid, then removes the final xor mask
        private fun decodeLogText(data: CharArray, shift: Byte, length: Int): String {
            val state = CharDecoderState()
            // The grid and width are rebuilt on every call through the reflected transform.
            val grid = CharArray(gridSeed.size) { transformGridChar(gridSeed[it]) }
            val width = transformGridChar(gridWidthSeed)
            val out = CharArray(length)
            val pairsEnd: Int
            // With an odd length, only the trailing char is shifted. For length 11, pairs cover
            // indexes 0..9 and out[10] = data[10] - shift.
            if (length % 2 != 0) {
                pairsEnd = length - 1
                out[pairsEnd] = (data[pairsEnd].code - shift).toChar()
            } else {
                pairsEnd = length
            }
            if (pairsEnd > 1) {
                state.index = 0
                while (state.index < pairsEnd) {
                    state.firstChar = data[state.index]
                    state.secondChar = data[state.index + 1]
                    // Equal characters skip the grid and are only shifted.
                    if (state.firstChar == state.secondChar) {
                        out[state.index] = (state.firstChar.code - shift).toChar()
                        out[state.index + 1] = (state.secondChar.code - shift).toChar()
                    } else {
                        val column = locatePair(state, width)
                        // Same column: the first position comes from the helper, and the second is
                        // taken directly from the second row and column.
                        if (column == state.secondColumn) {
                            val firstPosition = columnPosition(state, width)
                            val secondPosition = state.secondRow * width.code + state.secondColumn
                            out[state.index] = grid[firstPosition]
                            out[state.index + 1] = grid[secondPosition]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: each column steps one to the left and wraps around. Adding
                            // width first keeps the value non-negative. For width 5, column 0
                            // gives (0 + 5 - 1) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstPosition = state.firstRow * width.code + state.firstColumn
                            val secondPosition = state.secondRow * width.code + state.secondColumn
                            out[state.index] = grid[firstPosition]
                            out[state.index + 1] = grid[secondPosition]
                        } else {
                            // Different row and column: the two characters trade columns and keep
                            // their rows. For example, (1, 3) and (2, 0) read grid[1 * width + 0]
                            // and grid[2 * width + 3].
                            val firstPosition = state.firstRow * width.code + state.secondColumn
                            val secondPosition = state.secondRow * width.code + state.firstColumn
                            out[state.index] = grid[firstPosition]
                            out[state.index + 1] = grid[secondPosition]
                        }
                    }
                    state.index += 2
                }
            }
            // The mask is applied to every output char, including the shifted and trailing ones,
            // so it is the last step for all of them.
            for (i in 0 until length) {
                out[i] = (out[i].code xor 0x359a).toChar()
            }
            return String(out)
        }

        /**
         * The first byte is first * 6 + 103. Each later byte subtracts the next logMethodNameData
         * entry, and the result holds second * 2 + 1 bytes. With second = 0, a single byte is
         * returned without reading the table.
         */
        private fun decodeLogMethodName(first: Int, second: Int, third: Int): String {
            val bytes = logMethodNameData
            var value = first * 6 + 103
            var position = 4 - third * 3
            val limit = second * 2
            val out = ByteArray(limit + 1)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == limit) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value -= bytes[position]
                position++
            }
        }
    }
}
