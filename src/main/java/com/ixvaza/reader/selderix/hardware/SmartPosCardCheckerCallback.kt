/*
 * Starts a card check on a SmartPosService once the reader accepts the card insertion state,
 * lighting the LED red while the EMV check is requested and green once the request returns. The
 * call passes a map of three string keys to flags for swipe, chip and contactless reading, taken
 * from the transaction request, plus the request timeout and a SmartPosCardCheckerListener that
 * receives the results. Those keys and the log label come from the companion's decode, which runs
 * each character through two helper methods that are looked up reflectively and cached in
 * ReflectionCache.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.reader.ReaderTransactionRequest
import com.ixvaza.reader.selderix.hardware.services.Led
import java.lang.reflect.Method
import androidx.lifecycle.MutableLiveData
import kotlin.math.sign
import support.DecoderState
import support.ReflectionCache

/**
 * Acts as a function of SmartPosService so it can be handed wherever a service callback is
 * expected; the reader, request and operationRef are passed through to the listener unchanged.
 */
internal class SmartPosCardCheckerCallback(
    private val reader: SmartPosHardwareReader,
    private val request: ReaderTransactionRequest,
    private val operationRef: MutableLiveData<Operation<ReaderError, ReadCardResult>>
) : (SmartPosService) -> Unit {

    override fun invoke(service: SmartPosService) {
        // Nothing else happens, including logging and LED changes, when the reader rejects the
        // insertion state.
        if (!reader.cardInsertionStatusIsValid(request, service, operationRef)) return

        reader.logContext.start(decode(35099 - (ViewConfiguration.getPressedStateDuration() shr 16), charArrayOf()).intern())

        // Red is set before checkCard so the light shows a check in progress.
        service.led.turnOn(Led.Color.Red)

        // Each flag is true only when the request includes that read mode, so modes that are not
        // requested are passed as false.
        service.emv.checkCard(
            mapOf(
                decode(23474 - android.os.Process.getElapsedCpuTime().sign, charArrayOf()).intern() to request.hasReadMode(CardReadMode.Swipe),
                decode(38370 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf()).intern() to request.hasReadMode(CardReadMode.Chip),
                decode(View.getDefaultSize(0, 0) + 19841, charArrayOf()).intern() to request.hasReadMode(CardReadMode.Nfc)
            ),
            request.getTimeout().toInt(), SmartPosCardCheckerListener(reader, service, operationRef, request)
        )
        // Runs once checkCard returns; turnOffAll clears the red before green is set.
        service.led.turnOffAll()
        service.led.turnOn(Led.Color.Green)
    }

    private companion object {
        private val METHOD_NAME_BYTES = byteArrayOf()
        private const val METHOD_NAME_SEED = 100
        private const val DECODE_KEY = 3118283316260510691L
        private const val KEY_MASK = 0x59298fe33e296edfL
        private const val MIX_METHOD_ID = -524510709
        private const val STEP_METHOD_ID = -1484494165

        // Flow counters that select between the decoder's branches.
        private var decodeCounter = 0
        private var decodeParity = 1

        // Decodes an obfuscated string through reflectively loaded helper methods.
        private fun decode(key: Int, chars: CharArray): String {
            // Each call builds a fresh DecoderState, so only the two counters carry over between
            // calls.
            try {
                val state = DecoderState()
                state.key = key
                val length = chars.size
                val decoded = LongArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    val step = decodeCounter + 77
                    decodeParity = step % 128
                    val position = state.index
                    // The mixing helper takes the character code and the state, and its Long
                    // result feeds the branch below.
                    val mixed = mixMethod(
                        4 - Drawable.resolveOpacity(0, 0),
                        1439 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        (TextUtils.indexOf("", '0', 0) + 1).toChar()
                    ).invoke(null, chars[state.index].code, state, state) as Long
                    // Step parity picks the branch: with decodeCounter 0 the step is 77, which is
                    // odd, so the XOR branch is used.
                    decoded[position] = if (step % 2 == 0) {
                        mixed or (DECODE_KEY or KEY_MASK)
                    } else {
                        mixed xor (DECODE_KEY xor KEY_MASK)
                    }
                    // The step helper is called once per character; nothing in this loop
                    // increments state.index, so the loop relies on this call to move on.
                    stepMethod(
                        4 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        ExpandableListView.getPackedPositionChild(0L) + 1601,
                        TextUtils.getOffsetBefore("", 0).toChar()
                    ).invoke(null, state, state)
                    val next = decodeParity + 5
                    decodeCounter = next % 128
                }
                val result = CharArray(length)
                state.index = 0
                val start = decodeParity + 85
                decodeCounter = start % 128
                while (state.index < chars.size) {
                    val turn = decodeParity + 89
                    decodeCounter = turn % 128
                    // toInt().toChar() keeps only the low 16 bits of each decoded Long.
                    result[state.index] = decoded[state.index].toInt().toChar()
                    stepMethod(
                        4 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        1600 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (1 - SystemClock.elapsedRealtime().sign).toChar()
                    ).invoke(null, state, state)
                    if (turn % 2 != 0) throw NullPointerException()
                }
                val text = String(result)
                val finish = decodeCounter + 15
                decodeParity = finish % 128
                if (finish % 2 == 0) throw NullPointerException()
                return text
            } catch (e: Throwable) {
                // Exceptions raised inside a reflectively invoked method reach this point wrapped,
                // so the cause is rethrown when present.
                throw e.cause ?: e
            }
        }

        private fun mixMethod(classArg: Int, nameArg: Int, flag: Char): Method {
            // The cache key lets the class lookup and getMethod run only on the first call; later
            // calls reuse the stored Method.
            var method: Any? = ReflectionCache.methods.get(MIX_METHOD_ID)
            if (method == null) {
                val owner = ReflectionCache.findClass(classArg, nameArg, flag) as Class<*>
                // The helper must be public and take (int, Object, Object), matching the invoke
                // call in decode.
                method = owner.getMethod(methodName(0, -1, 0), Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                ReflectionCache.methods.put(MIX_METHOD_ID, method)
            }
            return method as Method
        }

        private fun stepMethod(classArg: Int, nameArg: Int, flag: Char): Method {
            var method: Any? = ReflectionCache.methods.get(STEP_METHOD_ID)
            if (method == null) {
                val owner = ReflectionCache.findClass(classArg, nameArg, flag) as Class<*>
                // Same caching as mixMethod, but with a two-Object signature and seed 1, so a
                // different name is built.
                method = owner.getMethod(methodName(0, -1, 1), Any::class.java, Any::class.java)
                ReflectionCache.methods.put(STEP_METHOD_ID, method)
            }
            return method as Method
        }

        private fun methodName(count: Byte, offset: Short, seed: Short): String {
            val source = METHOD_NAME_BYTES
            // With count 0 the size is 1, so the loop returns after its first write and never
            // reads METHOD_NAME_BYTES.
            val size = count * 3 + 1
            var index = offset + 4
            var value = seed * 2 + METHOD_NAME_SEED
            val out = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                index++
                if (next == size) {
                    // Masking with 0xff maps each byte to a char in 0..255 rather than
                    // sign-extending it.
                    return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
                }
                value += source[index]
                position = next
            }
        }
    }
}
