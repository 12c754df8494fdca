/*
 * Runs the card-waiting step of a card transaction. The init block turns the read configuration
 * and transaction data into one reader request, and startWaitingCard hands that request to the
 * configured reader and returns results as LiveData of Operation. Reader errors are wrapped
 * together with the reader, readerInfo and readConfig. MustGoOnline completes the step, while
 * MustSelectEmvApp posts a SelectEmvApp state on transactionState and answers through a mediator
 * once the selection callback runs; any other result throws. The companion builds text at run time
 * from stored tables, using helper methods found by reflection and cached in DecoderRegistry.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step.waitCard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.cps.utils.function.OneTimeFunction1
import com.ixvaza.cps.utils.general.versionmanager.Version
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.mapWhenError
import com.ixvaza.cps.utils.operations.switchMapWhenSuccess
import com.ixvaza.cps.utils.viewModel.replicate
import com.ixvaza.payments.transaction.model.TransactionData
import com.ixvaza.payments.transaction.model.transaction.card.ReadConfig
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.reader.model.ReaderResult
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.reader.ReaderTransactionRequest
import support.DecodeCursor
import support.DecoderRegistry
import support.PairCipherState
import java.lang.reflect.Method

/**
 * The reader request is built once from readConfig and transactionData, and every startWaitingCard
 * call reuses it; condition, version and logContextFactory are only passed on into the EMV
 * selection state.
 */
internal class StartWaitingCardStepImpl(
    private val condition: () -> Boolean,
    private val version: Version,
    private val configurableReader: ConfigurableReader,
    private val readerInfo: ReaderInfo,
    private val readConfig: ReadConfig,
    private val transactionData: TransactionData,
    private val logContextFactory: LogContextFactory,
) : StartWaitingCardStep {
    /**
     * The step reports itself abortable in every state.
     */
    override fun canAbort(): Boolean = true

    /**
     * Assigned exactly once in init and only read afterwards.
     */
    private val readerTransactionRequest: ReaderTransactionRequest

    /**
     * Only selectEmvApp writes this, through postValue, so observers get the value on the main
     * thread, and a second post before delivery replaces the first.
     */
    override val transactionState = MutableLiveData<CardTransactionState>()

    init {
        readerTransactionRequest =
            with(ReaderTransactionRequest.Builder()) {
                // Each listed read mode enables its channel on the builder; an empty readModes
                // list enables none, and a duplicate mode calls the same method again.
                readConfig.readModes.forEach {
                    when (it) {
                        CardReadMode.Swipe -> withSwipe()
                        CardReadMode.Nfc -> withNfc()
                        CardReadMode.Chip -> withChip()
                    }
                }
                withTransactionType(transactionData.type)
                withCardInsertionStatus(readConfig.cardInsertionStatus)
                withTimeoutInMillis(readConfig.timeoutInMills)
                withAdditionalCardData(readConfig.additionalCardData)
                // Only the net value of transactionTotal is sent as the amount.
                withAmount(readConfig.transactionTotal.net)
                build()
            }
    }

    /**
     * Puts transactionData between two decoded text pieces after the class's simple name; every
     * call decodes them again through the reflective helpers.
     */
    override fun toString(): String =
        "${StartWaitingCardStepImpl::class.simpleName}${decodeStream('\u91b5', 0, 8)}$transactionData${decodeStream('\uf663', 8, 1)}"

    /**
     * Errors are mapped before success handling, so onReaderResult only ever sees ReaderResult
     * values, and the LiveData it returns becomes the step's result.
     */
    override fun startWaitingCard(): LiveData<Operation<StartWaitingCardStepError, StartCardWaitingResult>> =
        configurableReader.reader
            .startWaitingCard(readerTransactionRequest)
            .mapWhenError(::onWaitingResultError)
            .switchMapWhenSuccess(::onReaderResult)

    fun getVersion(): Version = version


    fun getReaderInfo(): ReaderInfo = readerInfo

    fun getConfigurableReader(): ConfigurableReader = configurableReader

    /**
     * Keeps the reader, readerInfo and readConfig that produced the error next to the ReaderError
     * itself.
     */
    private fun onWaitingResultError(error: ReaderError): Operation.Error<StartWaitingCardStepError, ReaderResult> =
        Operation.Error(StartWaitingCardStepError(error, configurableReader, readerInfo, readConfig))

    /**
     * MustGoOnline answers with a LiveData that already holds Success; MustSelectEmvApp waits for
     * a selection; any other result makes error() throw IllegalStateException with decoded text
     * followed by the result.
     */
    private fun onReaderResult(result: ReaderResult): LiveData<Operation<StartWaitingCardStepError, StartCardWaitingResult>> =
        when (result) {
            is ReaderResult.MustSelectEmvApp -> selectEmvApp(result)
            is ReaderResult.MustGoOnline ->
                MutableLiveData<Operation<StartWaitingCardStepError, StartCardWaitingResult>>(
                    Operation.Success(
                        StartCardWaitingResult(
                            configurableReader,
                            result,
                            readerInfo,
                            readConfig,
                        ),
                    ),
                )

            else -> error("${decodePairs(charArrayOf(), 115, 28)}$result")
        }

    private fun selectEmvApp(
        result: ReaderResult.MustSelectEmvApp,
    ): LiveData<Operation<StartWaitingCardStepError, StartCardWaitingResult>> {
        // Returned with no value; it emits only after the callback stored in the posted state is
        // invoked.
        val selectEmvResult = MediatorLiveData<Operation<StartWaitingCardStepError, StartCardWaitingResult>>()
        transactionState.postValue(
            CardTransactionState.SelectEmvApp(
                condition,
                result.availableEmvApp,
                OneTimeFunction1(version) { emvApp ->
                    selectEmvResult.replicate(
                        result
                            .selectEmvApp(emvApp)
                            .mapWhenError(::onWaitingResultError)
                            .switchMapWhenSuccess(::onReaderResult),
                    )
                },
                logContextFactory,
            ),
        )
        return selectEmvResult
    }

    /**
     * None of these helpers read or change instance state.
     */
    private companion object {
        private val METHOD_NAME_BYTES = byteArrayOf()
        private const val PAIR_KEY = '\u50bc'
        private val PAIR_ALPHABET = charArrayOf()
        private val STREAM_TABLE = charArrayOf()
        private const val STREAM_KEY = 7306717572041794798L

        /**
         * javaPrimitiveType yields the primitive int and long classes, which the reflective lookup
         * needs to match primitive parameters.
         */
        private val INT: Class<*> = Int::class.javaPrimitiveType!!
        private val LONG: Class<*> = Long::class.javaPrimitiveType!!
        private val OBJECT: Class<*> = Any::class.java

        // Looks up a decoder helper method once, caches it and calls it statically
        private fun invokeDecoderMethod(
            cacheKey: Int,
            classIndex: Int,
            classOffset: Int,
            classKey: Char,
            name: String,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?,
        ): Any? =
            try {
                // On a miss the class is loaded from the registry, the method is resolved by name
                // and parameter types and then stored, so later calls with the same cacheKey skip
                // the lookup.
                var method = DecoderRegistry.methodCache[cacheKey]
                if (method == null) {
                    method = (DecoderRegistry.loadClass(classIndex, classOffset, classKey) as Class<*>)
                        .getMethod(name, *parameterTypes)
                    DecoderRegistry.methodCache[cacheKey] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrows the wrapped cause, such as the one inside InvocationTargetException, so
                // callers see the helper's own exception; with no cause the caught throwable
                // itself is rethrown.
                throw e.cause ?: e
            }

        private fun methodName(seed: Byte, offset: Byte, count: Int): String {
            // With count 0, as in every call shown, the length is 1, so the loop stores one byte
            // and returns before it reads METHOD_NAME_BYTES.
            val length = 1 - count * 4
            var position = 3 - offset * 3
            var value = 109 - seed
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                bytes[index++] = value.toByte()
                if (index == length) {
                    // Masking with 0xFF reads each byte as unsigned, giving character codes from 0
                    // to 255.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                position++
                value = -METHOD_NAME_BYTES[position] + value
            }
        }

        private fun advance(cursor: DecodeCursor) {
            // The same cursor is passed as both arguments; both loops in decodeStream end only
            // when this call has raised cursor.index to their length.
            invokeDecoderMethod(
                -688781509, 17, 935, '\u0000', methodName(43, 0, 0),
                arrayOf(OBJECT, OBJECT),
                cursor, cursor,
            )
        }

        // Decodes a run of STREAM_TABLE characters with the given key
        private fun decodeStream(key: Char, offset: Int, length: Int): String {
            // Works in two passes: the first computes one long per position from a STREAM_TABLE
            // character, the index, STREAM_KEY and the key, and the second turns each long into a
            // character.
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // The index is saved before the helper calls, so the result goes into the slot for
                // the character that was read.
                val position = cursor.index
                // Reads STREAM_TABLE from offset up to offset plus length minus one.
                val mixed = invokeDecoderMethod(
                    -1345157123, 54, 1047, '\u0000', methodName(42, 0, 0),
                    arrayOf(INT),
                    STREAM_TABLE[offset + cursor.index].code,
                ) as Long
                values[position] = invokeDecoderMethod(
                    755399885, 4, 1620, '\u0000', methodName(41, 0, 0),
                    arrayOf(LONG, LONG, LONG, INT),
                    mixed, cursor.index.toLong(), STREAM_KEY, key.code,
                ) as Long
                advance(cursor)
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each value.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                advance(cursor)
            }
            return String(chars)
        }

        private fun translateChar(value: Char): Char =
            invokeDecoderMethod(
                -575367556, 18, 1285, '\u1e0f', methodName(6, 0, 0),
                arrayOf(INT),
                value.code,
            ) as Char

        // Decodes character pairs against the PAIR_ALPHABET grid
        private fun decodePairs(encoded: CharArray, shift: Byte, length: Int): String {
            // Before decoding pairs, every PAIR_ALPHABET character passes through translateChar to
            // form the grid, and the grid width comes from translating PAIR_KEY.
            val state = PairCipherState()
            val source = PAIR_ALPHABET
            val alphabet = CharArray(source.size)
            for (i in source.indices) {
                alphabet[i] = translateChar(source[i])
            }
            val width = translateChar(PAIR_KEY).code
            val decoded = CharArray(length)
            val pairLength: Int
            // With an odd length the last character has no partner and is only moved back by
            // shift; for example, length 5 gives pairLength 4 and decoded[4] = encoded[4] - shift.
            if (length % 2 != 0) {
                pairLength = length - 1
                decoded[pairLength] = (encoded[pairLength].code - shift).toChar()
            } else {
                pairLength = length
            }
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.firstChar = encoded[state.index]
                    state.secondChar = encoded[state.index + 1]
                    // A doubled character is not looked up in the grid; both copies are only moved
                    // back by shift.
                    if (state.firstChar == state.secondChar) {
                        decoded[state.index] = (state.firstChar.code - shift).toChar()
                        decoded[state.index + 1] = (state.secondChar.code - shift).toChar()
                    } else {
                        // The branches below read the row and column fields of state after this
                        // call, and compare the returned column with secondColumn.
                        val column = invokeDecoderMethod(
                            33825412, 4, 1612, '\uff8b', methodName(0, 0, 0),
                            arrayOf(
                                OBJECT, OBJECT, INT, OBJECT, OBJECT, INT, OBJECT,
                                OBJECT, INT, OBJECT, OBJECT, INT, OBJECT,
                            ),
                            state, state, width, state, state, width, state,
                            state, width, state, state, width, state,
                        ) as Int
                        if (column == state.secondColumn) {
                            val first = invokeDecoderMethod(
                                1801869758, 17, 38, '\u2f04', "",
                                arrayOf(
                                    OBJECT, OBJECT, INT, INT, OBJECT, OBJECT,
                                    INT, INT, OBJECT, INT, OBJECT,
                                ),
                                state, state, width, width, state, state,
                                width, width, state, width, state,
                            ) as Int
                            // Grid positions are row times width plus column; with width 5, row 2
                            // and column 3 give index 13.
                            val second = state.secondRow * width + state.secondColumn
                            decoded[state.index] = alphabet[first]
                            decoded[state.index + 1] = alphabet[second]
                        } else if (state.firstRow == state.secondRow) {
                            // Adding width before subtracting 1 keeps the value non-negative, so
                            // column 0 with width 5 wraps to 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val first = state.firstRow * width + state.firstColumn
                            val second = state.secondRow * width + state.secondColumn
                            decoded[state.index] = alphabet[first]
                            decoded[state.index + 1] = alphabet[second]
                        } else {
                            // The two characters swap columns; with width 5, (row 1, column 2) and
                            // (row 3, column 4) give indices 9 and 17.
                            val first = state.firstRow * width + state.secondColumn
                            val second = state.secondRow * width + state.firstColumn
                            decoded[state.index] = alphabet[first]
                            decoded[state.index + 1] = alphabet[second]
                        }
                    }
                    state.index += 2
                }
            }
            for (i in 0 until length) {
                // Every character, including the shifted ones, is XORed with the same constant as
                // the final step.
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            return String(decoded)
        }
    }
}
