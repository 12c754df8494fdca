/*
 * Retries an NFC card read on the step's reader and turns the reader's reply into a waiting-card
 * operation. tryAgain asks the reader for another attempt. It wraps reader errors into a
 * StartWaitingCardStepError that carries the reader, its info and the read config. Successful
 * replies go to readerResultToLiveData, where only MustGoOnline becomes a Success; any other
 * result throws, with a message built by decodeString. The companion object rebuilds that message
 * character by character through static methods it resolves by reflection and caches.
 */
package com.ixvaza.payments.transaction.core.transaction.card.step.waitCard

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration

import androidx.lifecycle.LiveData

import com.ixvaza.cps.utils.general.versionmanager.Version
import com.ixvaza.cps.utils.operations.mapWhenError
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.switchMapWhenSuccess
import com.ixvaza.payments.transaction.model.transaction.card.ReadConfig
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.reader.model.ReaderResult
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.operation.ReaderError

import java.lang.reflect.Method

import support.ReflectionCache
import androidx.lifecycle.MutableLiveData
import support.StringDecoderState

class NfcTryAgainStep(
    val version: Version,
    val configurableReader: ConfigurableReader,
    val readerInfo: ReaderInfo,
    private val readConfig: ReadConfig
) : TransactionStep {
    /**
     * Backing store for transactionState; callers only ever see it as read-only LiveData.
     */
    private val _transactionState = MutableLiveData<CardTransactionState>()

    /**
     * Always returns true, so this step may be aborted at any time, including while a retry is
     * pending.
     */
    override fun canAbort(): Boolean {
        return true
    }

    /**
     * Errors short-circuit through onWaitingResultError. Success values are switch-mapped to
     * readerResultToLiveData, which can throw for unexpected reader results.
     */
    fun tryAgain(): LiveData<Operation<StartWaitingCardStepError, StartCardWaitingResult>> {
        // The explicit type keeps ReaderResult as the success type, so the later
        // switchMapWhenSuccess still receives reader results.
        val onError: (ReaderError) -> Operation.Error<StartWaitingCardStepError, ReaderResult> = { readerError: ReaderError ->
            this.onWaitingResultError(readerError)
        }
        return this.configurableReader.reader.nfcTryAgain()
            .mapWhenError(onError)
            .switchMapWhenSuccess(this::onReaderResult)

    }

    private fun onWaitingResultError(readerError: ReaderError): Operation.Error<StartWaitingCardStepError, ReaderResult> {
        // Pairs the reader error with the same reader, reader info and read config this step was
        // built with.
        return Operation.Error(StartWaitingCardStepError(readerError, configurableReader, this.readerInfo, readConfig))
    }

    private fun onReaderResult(readerResult: ReaderResult): LiveData<Operation<StartWaitingCardStepError, StartCardWaitingResult>> {
        return readerResultToLiveData(readerResult)
    }

    private fun readerResultToLiveData(readerResult: ReaderResult): LiveData<Operation<StartWaitingCardStepError, StartCardWaitingResult>> {
        // The success is wrapped in a MutableLiveData that already holds its value, so observers
        // receive it as soon as they subscribe.
        return when (readerResult) {
            is ReaderResult.MustGoOnline -> MutableLiveData(createSuccessWaitingResult(readerResult))
            else -> throw IllegalStateException(
                decodeString(KeyEvent.getModifierMetaStateMask().toByte() + 1, charArrayOf()).intern() + readerResult
            )
        }
    }


    private fun createSuccessWaitingResult(
        readerResult: ReaderResult.MustGoOnline
    ): Operation<StartWaitingCardStepError, StartCardWaitingResult> {
        return Operation.Success(
            StartCardWaitingResult(
                configurableReader,
                readerResult,
                this.readerInfo,
                this.readConfig
            )
        )
    }

    val transactionState: LiveData<CardTransactionState>
        get() {
            return this._transactionState
        }

    companion object {
        private const val DECODE_KEY = 6211712451698772219L
        private val NAME_BYTES = byteArrayOf()

        // Restores an encoded string through reflectively resolved decoder methods.
        private fun decodeString(seed: Int, encoded: CharArray): String {
            val state = StringDecoderState()
            // prepare yields an array whose first four chars act as a rolling key; the text proper
            // starts at index 4.
            val chars = StringDecoderState.prepare(DECODE_KEY xor 0x6b41b274e570c68dL, encoded, seed)
            state.index = 4
            while (state.index < chars.size) {
                // The offset counts from the start of the text, so index 4 is passed as offset 0.
                state.offset = state.index - 4
                val index = state.index
                val charValue = try {
                    // Each text char is xored with key char index % 4 (index 6 uses key char 2).
                    // It is then passed with its offset and DECODE_KEY to the resolved method,
                    // whose Char result overwrites it.
                    val args = arrayOf<Any?>(
                        (chars[state.index].code xor chars[state.index % 4].code).toLong(),
                        state.offset.toLong(),
                        DECODE_KEY
                    )
                    // The Method is resolved once per cache key and stored, so later characters
                    // skip class loading and getMethod.
                    var method: Any? = ReflectionCache.methodCache.get(-1235113930)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = ReflectionCache.loadClass(
                            Color.blue(0) + 4,
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1434,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        method = owner.getMethod(
                            decodeName(0, 0, -1),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures thrown by the target in InvocationTargetException;
                    // rethrowing the cause surfaces the real error.
                    throw e.cause ?: e
                }
                chars[index] = charValue
                try {
                    // After each character, a second cached static method is invoked with the
                    // decoder state passed twice.
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methodCache.get(234402381)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            9 - TextUtils.indexOf("", "", 0),
                            174 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (Color.green(0) + 725).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(234402381, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key chars are dropped, so an array of 7 chars yields a 3-char string.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a method name from the bytes of NAME_BYTES.
        private fun decodeName(seed: Int, length: Short, start: Int): String {
            // The output holds length * 4 + 1 bytes; length 2 gives 9 bytes.
            val size = length * 4 + 1
            val source = NAME_BYTES
            var position = start + 4
            // The first byte is seed * 2 + 122. Each later byte subtracts the next NAME_BYTES
            // entry from the previous value.
            var value = seed * 2 + 122
            val out = ByteArray(size)
            var i = 0
            while (true) {
                val next = i + 1
                out[i] = value.toByte()
                // position advances before it is first read, so the first subtraction uses
                // NAME_BYTES[start + 5].
                position++
                if (next == size) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // size.
                    return String(out, Charsets.ISO_8859_1)
                }
                value += -source[position]
                i = next
            }
        }
    }

}
