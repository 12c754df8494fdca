/*
 * Runs a card sale through a gateway service and maps the service's outcomes into processor
 * results and acknowledgement errors. Construction hands the sale data to the data handler. The
 * request object is then built by that handler, sent through the service, and the reply is wrapped
 * together with a reader response. Confirmations and reversals go to the same service. The
 * companion decodes the text used in error messages and the reader response code with two ciphers
 * whose steps are methods looked up by reflection and kept in a shared cache keyed by fixed ids.
 */
package com.ixvaza.payments.transaction.core.processor.gateway

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.model.model.transaction.online.ReaderResponse
import com.ixvaza.cps.model.model.transaction.online.ServerTlvResponse
import com.ixvaza.cps.services.core.resource.ServiceError
import com.ixvaza.cps.utils.operations.mapValueWhenError
import com.ixvaza.cps.utils.operations.mapValueWhenSuccess
import com.ixvaza.payments.transaction.core.service.GatewaySaleService
import com.ixvaza.payments.transaction.model.TransactionAckError
import com.ixvaza.payments.transaction.model.gateway.GwConfirmation
import com.ixvaza.payments.transaction.model.gateway.GwReversal
import com.ixvaza.payments.transaction.model.gateway.GwSale
import com.ixvaza.payments.transaction.model.gateway.GwSaleResponse
import com.ixvaza.payments.transaction.processor.gateway.GatewayTransactionData
import com.ixvaza.payments.transaction.processor.operation.TransactionProcessorResult
import com.ixvaza.reader.model.card.TransactionCard
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.model.device.ReaderInfo
import support.BlockCipherState
import support.CharCipherState
import support.ReflectionTable
import java.lang.reflect.Method
import java.util.TimeZone

/**
 * The same time zone and data handler are passed to the parent processor and kept here, so request
 * building and the parent see one time zone.
 */
class GatewayTransactionProcessorSale(
    private val service: GatewaySaleService,
    data: GatewayTransactionData.Sale,
    private val timeZone: TimeZone,
    val dataHandler: GatewayTransactionDataHandler
) : GatewayTransactionProcessor(data, timeZone, dataHandler) {

    init {
        // Registers the sale data with the handler as soon as the processor exists, so the handler
        // already holds it when createRequestObject later asks it for the request.
        dataHandler.setTransactionData(data)
    }

    /**
     * Passes the reversal straight to the service, with neither its error nor its success value
     * mapped, unlike confirm.
     */
    override fun reverse(reversal: GwReversal) = service.reverse(reversal)

    /**
     * Service errors become acknowledgement errors, and a successful confirmation is mapped to
     * Unit, so callers learn only whether it succeeded.
     */
    override fun confirm(confirmation: GwConfirmation) =
        service.confirm(confirmation)
            .mapValueWhenError { it.translateServiceError() }
            .mapValueWhenSuccess { }

    /**
     * The device argument is not passed on; only the reader info, the card and the processor's
     * time zone reach the handler.
     */
    override fun createRequestObject(device: Device, info: ReaderInfo, card: TransactionCard) =
        dataHandler.getGateWaySales(timeZone, info, card)

    /**
     * The argument must be a GwSale, or the cast throws ClassCastException before any service call
     * is made; failures are translated by the handler and successes by translateSaleResponse.
     */
    override fun makeApiCall(sale: Any) =
        service.process(sale as GwSale)
            .mapValueWhenError { dataHandler.getTransactionProcessorError(it) }
            .mapValueWhenSuccess { it.translateSaleResponse() }

    private fun ServiceError.translateServiceError(): TransactionAckError {
        // The when has no else branch, so ServiceError has to be a sealed type whose only
        // subclasses are these two. NotInitialized gives an empty message, while Other joins its
        // details, interned decoded text and its message.
        return when (this) {
            is ServiceError.NotInitialized -> TransactionAckError("")
            is ServiceError.Other -> TransactionAckError(
                "${details}${decodeChars(TextUtils.lastIndexOf("", '0', 0) + 1, charArrayOf()).intern()}$message"
            )
        }
    }

    private fun GwSaleResponse.translateSaleResponse(): TransactionProcessorResult<GwSaleResponse> {
        val maxVolume = AudioTrack.getMaxVolume()
        // The decoded length follows the sign of the maximum volume: positive gives 8, zero gives
        // 7 and negative gives 6.
        val readerResponseCode = decodeInts(
            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 7,
            intArrayOf()
        ).intern()
        // Null TLVs become an empty list, so a reply without TLVs still yields a reader response
        // carrying the decoded code.
        val readerResponse = ReaderResponse(ServerTlvResponse(tlvs.orEmpty(), readerResponseCode), true)
        return TransactionProcessorResult(readerResponse, this)
    }

    private companion object {
        /**
         * The key reaches decode only after being xored with a second constant, but it goes
         * unchanged to every per-char cipher call.
         */
        private const val CHAR_CIPHER_KEY = -7517130214570395617L
        private val charCipherNames = byteArrayOf()
        private val blockCipherKey = intArrayOf()
        private val blockCipherNames = byteArrayOf()

        // Decodes a string that is stored as encrypted chars, resolving the cipher steps by reflection
        private fun decodeChars(offset: Int, data: CharArray): String {
            val state = CharCipherState()
            // The first four decoded chars form a prefix that mixes each later char and is never
            // part of the returned string.
            val chars = CharCipherState.decode(CHAR_CIPHER_KEY xor 0x6b41b274e570c68dL, data, offset)
            state.index = 4
            while (state.index < chars.size) {
                // The offset is the char's position in the returned string; for example, index 6
                // gives offset 2.
                state.offset = state.index - 4
                val index = state.index
                // Each char is xored with the prefix char at index modulo 4, so index 5 mixes with
                // chars[1].
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val position = state.offset.toLong()
                val charValue = try {
                    // The method is resolved once and stored under a fixed id, so later chars and
                    // later calls skip both the class lookup and getMethod.
                    var method = ReflectionTable.cache.get(-1235113930)
                    if (method == null) {
                        val holder = ReflectionTable.resolveClass(
                            4 - TextUtils.indexOf("", ""),
                            1435 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            KeyEvent.getDeadChar(0, 0).toChar()
                        ) as Class<*>
                        val start: Byte = -1
                        // start is -1 and count is 0, so the name builder writes a single byte and
                        // never reads its table.
                        val count = (start + 1).toByte()
                        method = holder.getMethod(
                            decodeCharCipherName(start.toShort(), count.toInt(), count),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionTable.cache.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, mixed, position, CHAR_CIPHER_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures of the invoked method, so the cause is rethrown to
                    // keep the original exception; if there is no cause, the throwable itself is
                    // rethrown.
                    throw e.cause ?: e
                }
                // Writes go only to indexes 4 and above, while mixing reads indexes 0 to 3, so
                // every char is mixed with the unchanged prefix.
                chars[index] = charValue
                // Nothing else in the loop body changes state.index, so the loop ends only if this
                // call, which is given the state, moves the index forward.
                try {
                    var method = ReflectionTable.cache.get(234402381)
                    if (method == null) {
                        method = (ReflectionTable.resolveClass(
                            Color.argb(0, 0, 0, 0) + 9,
                            View.combineMeasuredStates(0, 0) + 174,
                            (View.MeasureSpec.getSize(0) + 725).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionTable.cache.put(234402381, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // decode has to return at least four chars, because a smaller array makes the count
            // negative and the String constructor throws.
            return String(chars, 4, chars.size - 4)
        }

        // Builds the name of a reflective method used by decodeChars
        private fun decodeCharCipherName(start: Short, count: Int, base: Byte): String {
            val table = charCipherNames
            // A count of n yields 3n+1 bytes; each byte after the first is the previous byte minus
            // the next table entry.
            val length = count * 3 + 1
            var value = base * 4 + 122
            // position is incremented before each table read, so the first entry read is at
            // start+5.
            var position = start + 4
            val bytes = ByteArray(length)
            var written = 0
            while (true) {
                position++
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has exactly
                    // length chars.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = -table[position] + value
                written = next
            }
        }

        // Decodes a string that is stored as encrypted int blocks, resolving the cipher steps by reflection
        private fun decodeInts(length: Int, data: IntArray): String {
            val state = BlockCipherState()
            val block = CharArray(4)
            // Each input int yields two 16-bit chars, so the output holds twice as many chars as
            // data has ints.
            val chars = CharArray(data.size * 2)

            var key = blockCipherKey
            val firstPass = IntArray(key.size)
            // After this pass only the key's size is used, as keyLength.
            for (i in key.indices) {
                firstPass[i] = try {
                    var method = ReflectionTable.cache.get(-1936319349)
                    if (method == null) {
                        val holder = ReflectionTable.resolveClass(
                            -16777212 - Color.rgb(0, 0, 0),
                            1612 - TextUtils.getTrimmedLength(""),
                            (65419 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                        ) as Class<*>
                        method = holder.getMethod(decodeBlockCipherName(0, 0, 2), Int::class.javaPrimitiveType)
                        ReflectionTable.cache.put(-1936319349, method)
                    }
                    (method as Method).invoke(null, key[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            key = firstPass

            val keyLength = key.size
            val roundKeys = IntArray(keyLength)
            var source = blockCipherKey
            val secondPass = IntArray(source.size)
            // Both passes share one cache id, so both call the same resolved single-int method.
            // Only this second pass's results become the round keys.
            for (i in source.indices) {
                secondPass[i] = try {
                    var method = ReflectionTable.cache.get(-1936319349)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val holder = ReflectionTable.resolveClass(
                            4 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1611,
                            ((ViewConfiguration.getTouchSlop() shr 8) + 65419).toChar()
                        ) as Class<*>
                        method = holder.getMethod(decodeBlockCipherName(0, 0, 2), Int::class.javaPrimitiveType)
                        ReflectionTable.cache.put(-1936319349, method)
                    }
                    (method as Method).invoke(null, source[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            source = secondPass
            // roundKeys needs at least 18 entries: the rounds read indexes 0 to 15 and the final
            // step reads 16 and 17.
            System.arraycopy(source, 0, roundKeys, 0, keyLength)

            state.index = 0
            // Each iteration consumes two ints, so data must have an even size, or the read at
            // index+1 goes out of bounds.
            while (state.index < data.size) {
                // Splitting into chars keeps the high and low 16 bits. For example, 0x00410042
                // gives 0x41 and 0x42, and the next lines rebuild the same int.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Key order is toggled before and after each block, so every block starts with the
                // round keys in the same order.
                BlockCipherState.toggleKeyOrder(roundKeys)
                // Sixteen rounds in Feistel form: left is keyed and passed through the round
                // function, the reflective call combines the result with the state, and the halves
                // then shift.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next = try {
                        var method = ReflectionTable.cache.get(1613117724)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val holder = ReflectionTable.resolveClass(
                                4 - KeyEvent.keyCodeFromString(""),
                                1613 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                (65420 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                            ) as Class<*>
                            method = holder.getMethod(
                                decodeBlockCipherName(0, 0, 3),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionTable.cache.put(1613117724, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the exchange made by the last round before the two output whitening keys
                // are applied.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // toChar keeps only the low 16 bits, so the split gives the high and low halves of
                // each result.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.toggleKeyOrder(roundKeys)
                // Blocks fill chars consecutively only if state.index grows by 2 per block, and
                // only the reflective call below, which is given the state, can change it.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    var method = ReflectionTable.cache.get(-1698675553)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val holder = ReflectionTable.resolveClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 30,
                            904 - ExpandableListView.getPackedPositionChild(0L),
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        method = holder.getMethod(decodeBlockCipherName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionTable.cache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed twice the size of data, or the String constructor throws.
            return String(chars, 0, length)
        }

        // Builds the name of a reflective method used by decodeInts
        private fun decodeBlockCipherName(count: Short, start: Short, base: Byte): String {
            var value = 117 - base
            // Every call passes 0 for count and start, so a single byte is written and the table
            // is never read. The base alone chooses the name.
            var position = 3 - start * 3
            val length = count * 3 + 1
            val table = blockCipherNames
            val bytes = ByteArray(length)
            var written = 0
            while (true) {
                val next = written + 1
                bytes[written] = value.toByte()
                position++
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -table[position]
                written = next
            }
        }
    }

}
