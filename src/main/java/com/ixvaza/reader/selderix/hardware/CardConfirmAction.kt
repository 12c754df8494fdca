/*
 * Handles the card-confirm step of an EMV read. It is called with the SmartPos service and a
 * LiveData of read outcomes, parses the params map, turns any PAN into bytes for the handler, and
 * then tells the service's EMV module that the card is confirmed. When params is null it does
 * neither: it logs a message built at runtime by decodeString and posts an EmvError to the output.
 * The companion holds counters shared by every instance, which the methods update as they run, and
 * the tables that decodeString and decodeSegment read. decodeString finds its character helpers by
 * reflection and caches the resulting Method objects in ReflectionCache under fixed integer keys.
 */
package com.ixvaza.reader.selderix.hardware

import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.utils.conversion.ByteUtil
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.postError
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import shared.DecoderState
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.MutableLiveData
import support.ReflectionCache
import kotlin.Unit
import java.lang.reflect.Method

// Confirms the card on the service and passes the PAN bytes to the EMV handler.
internal class CardConfirmAction(
    private var params: Map<String, Any?>?,
    private var handler: SmartPosHardwareReader.EmvProcessHandler
) : Lambda<Unit>(2), Function2<SmartPosService, MutableLiveData<Operation<ReaderError, ReadCardResult>>, Unit> {

    /**
     * Entry point when the action is used as a two-argument function. All the card work is done in
     * process; around that call only the shared companion counters change.
     */
    override fun invoke(
        service: SmartPosService,
        output: MutableLiveData<Operation<ReaderError, ReadCardResult>>
    ): Unit {
        // Each counter update adds a positive constant to a non-negative value and takes % 128, so
        // the counters stay within 0..127. For example, with branchSeed at its initial 1, step is
        // 44 and branchState becomes 44.
        val step = branchSeed + 43
        branchState = step % 128
        process(service, output)
        val result = Unit
        val check = branchSeed + 33
        branchState = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Takes one of two paths depending on whether params is null. Only the non-null path confirms
     * the card on the service, and only the null path writes to output.
     */
    private fun process(service: SmartPosService, output: MutableLiveData<Operation<ReaderError, ReadCardResult>>) {
        params?.let { params ->
            val data = EmvDataParser.parse(params)
            // The PAN is optional. If the parser yields none, panBytes stays null and the handler
            // receives null.
            val pan = data.pan
            var panBytes: ByteArray? = null
            if (pan != null) {
                val step = branchState + 109
                branchSeed = step % 128
                // The bytes come from ByteUtil.toBytes applied to the parsed PAN. The handler
                // receives exactly these bytes, or null if there was no PAN.
                panBytes = ByteUtil.toBytes(pan)
                if (step % 2 == 0) {
                    38 / 0
                }
                val next = branchSeed + 45
                branchState = next % 128
            }
            // The handler gets the PAN before the service is told to continue, so it already holds
            // the card number when the EMV flow resumes.
            handler.onPanRead(panBytes)
            // Confirms with true whether or not a PAN was found, so a missing PAN does not stop
            // the flow here.
            service.emv.importCardConfirmResult(true)
        } ?: run {
            // Without params there is nothing to parse. No confirm result is sent to the service,
            // and the caller learns of the failure only through output.
            val logContext = handler.logContext
            val message = arrayOfNulls<Any?>(1)
            // The log text is not stored as a literal. It is built into message[0] by
            // decodeString, using a key and a length that are computed from platform calls at
            // runtime.
            decodeString(
                charArrayOf(),
                (51 - AndroidCharacter.getMirror('0').code).toByte(),
                46 - TextUtils.lastIndexOf("", '0', 0, 0),
                message
            )
            // intern returns the canonical instance of the decoded text before it is passed to the
            // log context.
            logContext.start((message[0] as String).intern())
            // postError publishes an EmvError through the LiveData, so observers of output see the
            // failure.
            output.postError(ReaderError(ReaderErrorType.EmvError))
        }
    }

    companion object {
        /**
         * indexA, indexB, branchState and branchSeed live in the companion and are shared by every
         * instance. Concurrent actions update them without synchronisation.
         */
        private var indexB = 0
        private var indexA = 1
        private var branchState = 0
        private var branchSeed = 1
        /**
         * When this is non-null, decodeString maps each of its characters through a reflective
         * helper into a new array, and that array is used as the lookup grid. charTable itself is
         * never changed.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Passed through the same one-int helper as the table characters. The resulting char code
         * is used as the grid width.
         */
        private var seedChar: Char = '\u50bd'
        /**
         * Only its low two bits are used: 109 and 3 is 1, so the helper-name lookups call
         * decodeSegment with seed 1 and count 0.
         */
        private val keySeed: Int = 109

        /**
         * Source that decodeSegment subtracts from between output bytes.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()

        // Decodes an encoded char array into out[0] through a pair-wise substitution table.
        private fun decodeString(encoded: CharArray, key: Byte, length: Int, out: Array<Any?>) {
            // The state object carries the pair index, the two character codes, and the row and
            // column fields. Both the loop and the reflective helpers read these fields.
            val state = DecoderState()
            val initialTable = charTable
            // The labelled block returns a Throwable if any reflective step fails. On success it
            // leaves the whole function from inside the block, so the code after it runs only on
            // failure.
            val failure: Throwable? = run l1@{
                var table = initialTable
                // With no table, the translation step is skipped and table stays null.
                if (table != null) {
                    val step = indexA + 121
                    indexB = step % 128
                    val tableSize = table.size
                    val translated = CharArray(tableSize)
                    for (pos in 0 until tableSize) {
                        val ch = table[pos]
                        val translatedChar: Char = try {
                            val args = arrayOf<Any?>(ch.code)
                            // On a cache miss the class is loaded, the method name is decoded, and
                            // the Method is stored under the same key. Later calls then skip the
                            // lookup.
                            var method = ReflectionCache.methodCache.get(-575367556)
                            if (method == null) {
                                val classArg = 18 - (android.os.Process.getThreadPriority(0) + 20 shr 6)
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val loadedClass = ReflectionCache.loadClass(
                                    classArg,
                                    1286 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                                    (7695 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                                ) as Class<*>
                                // seedByte is 1 and countByte is 0, which asks decodeSegment for a
                                // single-byte name.
                                val seedByte = (keySeed and 3).toByte()
                                val countByte = (seedByte - 1).toByte()
                                val nameOut = arrayOfNulls<Any?>(1)
                                decodeSegment(seedByte.toInt(), countByte.toShort(), countByte.toInt(), nameOut)
                                // The method takes one primitive int and its result is cast to
                                // Char.
                                method = loadedClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(
                                    -575367556,
                                    method
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (error: Throwable) {
                            // Any failure, including a failed cast, aborts decoding with no
                            // partial output. The error is rethrown after the block.
                            return@l1 error
                        }
                        translated[pos] = translatedChar
                    }
                    table = translated
                }
                val seed = seedChar
                // The grid is laid out in rows of this width, so a cell at row r and column c sits
                // at r * gridWidth + c.
                val gridWidth: Char = try {
                    val args = arrayOf<Any?>(seed.code)
                    var method = ReflectionCache.methodCache.get(-575367556)
                    if (method == null) {
                        val loadedClass = ReflectionCache.loadClass(
                            17 - TextUtils.indexOf("", '0'),
                            1284 - TextUtils.lastIndexOf("", '0', 0),
                            (7695 - TextUtils.getTrimmedLength("")).toChar()
                        ) as Class<*>
                        val seedByte = (keySeed and 3).toByte()
                        val countByte = (seedByte - 1).toByte()
                        val nameOut = arrayOfNulls<Any?>(1)
                        decodeSegment(seedByte.toInt(), countByte.toShort(), countByte.toInt(), nameOut)
                        method = loadedClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-575367556, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (error: Throwable) {
                    return@l1 error
                }
                // The output has exactly length chars, and the encoded input must hold at least
                // that many.
                val decoded = CharArray(length)
                val pairEnd: Int
                // With an odd length the final char cannot form a pair, so it is decoded alone by
                // subtracting key. For example, length 5 gives pairEnd 4 and decoded[4] =
                // encoded[4] - key.
                if (length % 2 != 0) {
                    pairEnd = length - 1
                    decoded[pairEnd] = (encoded[pairEnd].code - key).toChar()
                } else {
                    pairEnd = length
                }
                if (pairEnd > 1) {
                    state.index = 0
                    // Each pass consumes two encoded chars and writes two decoded chars, moving
                    // state.index forward by 2.
                    while (state.index < pairEnd) {
                        val loopStep = indexB + 101
                        indexA = loopStep % 128
                        state.first = encoded[state.index].code
                        state.second = encoded[state.index + 1].code
                        // A pair of identical chars is not looked up in the grid.
                        if (state.first == state.second) {
                            val pairStep = indexA + 85
                            indexB = pairStep % 128
                            if (pairStep % 2 != 0) {
                                decoded[state.index] = (state.first * key).toChar()
                                decoded[state.index - 1] = (state.second shl key.toInt()).toChar()
                            } else {
                                // Each char of the pair is shifted down by key on its own.
                                decoded[state.index] = (state.first - key).toChar()
                                decoded[state.index + 1] = (state.second - key).toChar()
                            }
                        } else {
                            // The helper receives state and gridWidth several times and returns an
                            // int, which is compared with state.secondColumn. The branches that
                            // follow read the row and column fields of state.
                            val computedColumn: Int = try {
                                val args = arrayOfNulls<Any?>(13)
                                args[12] = state
                                args[11] = gridWidth.code
                                args[10] = state
                                args[9] = state
                                args[8] = gridWidth.code
                                args[7] = state
                                args[6] = state
                                args[5] = gridWidth.code
                                args[4] = state
                                args[3] = state
                                args[2] = gridWidth.code
                                args[1] = state
                                args[0] = state
                                var method =
                                    ReflectionCache.methodCache.get(33825412)
                                if (method == null) {
                                    val classArg =
                                        3 - TextUtils.lastIndexOf("", '0', 0)
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val loadedClass = ReflectionCache.loadClass(
                                        classArg,
                                        (if (scrollFriction > 0.0f) 1
                                        else if (scrollFriction == 0.0f) 0
                                        else -1) + 1611,
                                        (KeyEvent.keyCodeFromString("") + 65419).toChar()
                                    ) as Class<*>
                                    // With seed and count both 0, decodeSegment produces a
                                    // one-byte method name.
                                    val seedByte: Byte = 0
                                    val countByte = seedByte
                                    val nameOut = arrayOfNulls<Any?>(1)
                                    decodeSegment(seedByte.toInt(), countByte.toShort(), countByte.toInt(), nameOut)
                                    method = loadedClass.getMethod(
                                        nameOut[0] as String,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(
                                        33825412,
                                        method
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (error: Throwable) {
                                return@l1 error
                            }
                            // This branch handles a matching column. The first output char comes
                            // from the index returned by the helper, and the second is read
                            // straight from the second char's cell.
                            if (computedColumn == state.secondColumn) {
                                val columnStep = indexB + 15
                                indexA = columnStep % 128
                                val tableIndex: Int = try {
                                    val args = arrayOfNulls<Any?>(11)
                                    args[10] = state
                                    args[9] = gridWidth.code
                                    args[8] = state
                                    args[7] = gridWidth.code
                                    args[6] = gridWidth.code
                                    args[5] = state
                                    args[4] = state
                                    args[3] = gridWidth.code
                                    args[2] = gridWidth.code
                                    args[1] = state
                                    args[0] = state
                                    var method =
                                        ReflectionCache.methodCache.get(1801869758)
                                    if (method == null) {
                                        method = (ReflectionCache.loadClass(
                                            TextUtils.indexOf(
                                                "",
                                                "",
                                                0
                                            ) + 17,
                                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 38,
                                            (TextUtils.indexOf("", "", 0, 0) + 12036).toChar()
                                        ) as Class<*>).getMethod(
                                            "",
                                            Any::class.java,
                                            Any::class.java,
                                            Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType,
                                            Any::class.java,
                                            Any::class.java,
                                            Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType,
                                            Any::class.java,
                                            Int::class.javaPrimitiveType,
                                            Any::class.java
                                        )
                                        ReflectionCache.methodCache.put(
                                            1801869758,
                                            method
                                        )
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (error: Throwable) {
                                    return@l1 error
                                }
                                // For example, with width 5, row 2 and column 3, the index is 2 *
                                // 5 + 3 = 13.
                                val secondIndex = state.secondRow * gridWidth.code + state.secondColumn
                                decoded[state.index] = table!![tableIndex]
                                decoded[state.index + 1] = table[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                val rowStep = indexA + 97
                                indexB = rowStep % 128
                                // For two chars in the same row, each column moves one step left
                                // and wraps around. With width 5, column 0 becomes (0 + 5 - 1) % 5
                                // = 4, and column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + gridWidth.code - 1) % gridWidth.code
                                state.secondColumn = (state.secondColumn + gridWidth.code - 1) % gridWidth.code
                                val firstIndex = state.firstRow * gridWidth.code + state.firstColumn
                                val secondIndex = state.secondRow * gridWidth.code + state.secondColumn
                                decoded[state.index] = table!![firstIndex]
                                decoded[state.index + 1] = table[secondIndex]
                                val tailStep = indexB + 125
                                indexA = tailStep % 128
                            } else {
                                // Otherwise the two chars swap columns while keeping their rows,
                                // so each output char comes from its own row and the other char's
                                // column.
                                val firstIndex = state.firstRow * gridWidth.code + state.secondColumn
                                val secondIndex = state.secondRow * gridWidth.code + state.firstColumn
                                decoded[state.index] = table!![firstIndex]
                                decoded[state.index + 1] = table[secondIndex]
                            }
                        }
                        state.index += 2
                    }
                }
                // A final XOR with one fixed constant is applied to every char, including the odd
                // tail char.
                for (pos in 0 until length) {
                    decoded[pos] = (decoded[pos].code xor 0x359a).toChar()
                }
                // The result goes back through out[0] rather than a return value, so callers pass
                // a one-slot array and cast the slot.
                out[0] = String(decoded)
                return
            }
            // Reflection wraps exceptions thrown by the invoked method, so the cause is rethrown
            // when there is one. Otherwise the failure itself is rethrown.
            if (failure != null) {
                throw failure.cause ?: failure
            }
        }

        // Builds a short string from the encoded byte table into out[0].
        private fun decodeSegment(seed: Int, offset: Short, count: Int, out: Array<Any?>) {
            // The output has count * 2 + 1 bytes. A count of 0 yields exactly one byte.
            val last: Int = count * 2
            var cursor: Int = 3 - (offset * 3)
            val source = encodedBytes
            // The first byte value comes from seed alone. Seed 1 gives 109 - 6 = 103, and seed 0
            // gives 109.
            var value = 109 - (seed * 6)
            val bytes = ByteArray(last + 1)
            val start: Int
            // When there is no source table, the first value is taken from last and cursor instead
            // of from seed.
            if (source == null) {
                value = last + -cursor
                start = 0
            } else {
                start = 0
            }
            var pos = start
            // The loop writes the current value, advances cursor, and stops right after filling
            // index last. Each later byte equals the previous value minus source[cursor].
            while (true) {
                bytes[pos] = value.toByte()
                cursor++
                if (pos == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string has last + 1
                    // characters.
                    out[0] = String(bytes, 0, bytes.size, Charsets.ISO_8859_1)
                    return
                }
                pos++
                value += -source!![cursor]
            }
        }
    }
}
