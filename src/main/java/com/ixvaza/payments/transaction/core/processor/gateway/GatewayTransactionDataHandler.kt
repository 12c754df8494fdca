/*
 * Turns a stored GatewayTransactionData, a card read and reader info into gateway request models,
 * and maps gateway ProcessError values to TransactionProcessorError. setTransactionData must run
 * before any method that reads transactionData, because the lateinit field throws
 * UninitializedPropertyAccessException until it is set. getGateWaySales builds the full GwSale by
 * calling getContext, getPaymentMethod, getMerchant, getDateTime and getApplicationKey, which in
 * turn build the device, entry mode, card info and encrypted sensitive-data items. A private
 * companion holds a string routine that runs a 16-round pairwise transform whose round and advance
 * steps are looked up by reflection and cached.
 */
package com.ixvaza.payments.transaction.core.processor.gateway

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.model.checkout.model.bankCard.EncryptedData
import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.cps.model.model.transaction.card.CvmResult
import com.ixvaza.cps.model.model.transaction.online.ReaderResponse
import com.ixvaza.cps.model.model.transaction.online.ServerTlvResponse
import com.ixvaza.others.dates.toStringZZFormat
import com.ixvaza.payments.transaction.core.processor.gateway.mapper.asGwReaderType
import com.ixvaza.payments.transaction.model.TransactionProcessorError
import com.ixvaza.payments.transaction.model.gateway.GwAmount
import com.ixvaza.payments.transaction.model.gateway.GwBillingInfo
import com.ixvaza.payments.transaction.model.gateway.GwCardHolderAuthenticationMethod
import com.ixvaza.payments.transaction.model.gateway.GwCardInfo
import com.ixvaza.payments.transaction.model.gateway.GwContext
import com.ixvaza.payments.transaction.model.gateway.GwDevice
import com.ixvaza.payments.transaction.model.gateway.GwEndUserInterface
import com.ixvaza.payments.transaction.model.gateway.GwEntryMode
import com.ixvaza.payments.transaction.model.gateway.GwMerchant
import com.ixvaza.payments.transaction.model.gateway.GwPaymentMethod
import com.ixvaza.payments.transaction.model.gateway.GwPaymentPlan
import com.ixvaza.payments.transaction.model.gateway.GwSale
import com.ixvaza.payments.transaction.model.gateway.GwSensitiveDataItem
import com.ixvaza.payments.transaction.model.gateway.GwSensitiveDataScheme
import com.ixvaza.payments.transaction.model.gateway.GwTerminalCapabilities
import com.ixvaza.payments.transaction.model.gateway.ProcessError
import com.ixvaza.payments.transaction.processor.gateway.GatewayTransactionData
import com.ixvaza.reader.model.card.CardBrand
import com.ixvaza.reader.model.card.CardType
import com.ixvaza.reader.model.card.TransactionCard
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.device.ReaderModel
import org.joda.time.DateTime
import support.CipherPosition
import support.ReflectionLoader
import java.lang.reflect.Method
import java.util.TimeZone

/**
 * Holds one transaction at a time: every builder reads the most recently set transactionData, so
 * results change if setTransactionData is called between calls.
 */
class GatewayTransactionDataHandler {

    /**
     * Replaced wholesale by each setTransactionData call; reading it before the first call throws.
     */
    private lateinit var transactionData: GatewayTransactionData

    fun setTransactionData(transactionData: GatewayTransactionData) {
        this.transactionData = transactionData
    }


    /**
     * Picks the scheme from the encryption type: DUKPT carries ksn plus payload, DYNAMIC_KEY
     * carries the used key id, the encrypted key and payload, FIXED_KEY carries only the payload.
     * The !! operators throw NullPointerException when the payload or the encrypted key is absent,
     * and any other type throws IllegalStateException.
     */
    internal fun sensitiveScheme(encryptedData: EncryptedData): GwSensitiveDataScheme {
        return when (encryptedData.type) {
            EncryptedData.Type.DUKPT -> GwSensitiveDataScheme.DUKPT(
                encryptedData.ksn,
                encryptedData.encryptedData!!
            )
            EncryptedData.Type.DYNAMIC_KEY -> GwSensitiveDataScheme.RSA_AES(
                encryptedData.encryptedKey!!.usedKeyId.id,
                encryptedData.encryptedKey!!.encryptedKey,
                encryptedData.encryptedData!!
            )
            EncryptedData.Type.FIXED_KEY -> GwSensitiveDataScheme.TDES(
                encryptedData.encryptedData!!
            )
            else -> throw IllegalStateException(decryptString(Color.alpha(0) + 27, charArrayOf()).intern())
        }
    }


    /**
     * Battery charge falls back to 1.0 when either the battery info or its percentage is null;
     * otherwise the percentage is converted as is, e.g. 45 becomes 45.0. A null serial becomes an
     * empty string.
     */
    private fun device(readerInfo: ReaderInfo): GwDevice = GwDevice(
        batteryCharge = readerInfo.batteryInfo?.percentage?.toDouble() ?: 1.0,
        model = readerInfo.model.asGwReaderType(),
        serial = readerInfo.serial.orEmpty()
    )

    /**
     * Builds a whole GwDevice just to read its model, so the reader type always equals
     * device(readerInfo).model.
     */
    private fun terminalCapabilities(readerInfo: ReaderInfo): GwTerminalCapabilities =
        GwTerminalCapabilities(
            readerType = device(readerInfo).model
        )

    /**
     * The card-data item is always first; a PIN-block item is appended second only when pinData is
     * non-null, and the result is returned as a read-only copy.
     */
    private fun sensitiveData(transactionCard: TransactionCard): List<GwSensitiveDataItem> {
        return mutableListOf(
            GwSensitiveDataItem(
                type = GwSensitiveDataItem.Type.CARD_DATA,
                scheme = sensitiveScheme(transactionCard.trackData)
            )
        ).apply {
            // Each item goes through sensitiveScheme, so a PIN block with an unsupported type
            // throws just as card data would.
            transactionCard.pinData?.let {
                this.add(
                    GwSensitiveDataItem(
                        type = GwSensitiveDataItem.Type.PINBLOCK,
                        scheme = sensitiveScheme(it)
                    )
                )
            }
        }.toList()
    }

    private fun entryMode(transactionCard: TransactionCard): GwEntryMode {
        // Exhaustive over CardReadMode with no else branch, so adding a read mode stops
        // compilation until it is mapped here.
        val readMode: GwEntryMode.Source = when (transactionCard.mode) {
            CardReadMode.Chip -> {
                GwEntryMode.Source.Chip
            }
            // Contactless reads report the Chip source; the contactless case is told apart only by
            // readWithContactless below.
            CardReadMode.Nfc -> GwEntryMode.Source.Chip
            CardReadMode.Swipe -> GwEntryMode.Source.MagneticStripe
        }

        // The fallback flag comes from the transaction data, not from the card read.
        return GwEntryMode(
            type = readMode,
            readWithContactless = transactionCard.mode == CardReadMode.Nfc,
            readWithFallback = transactionData.fallbackEnabled
        )
    }

    private fun paymentPlan(): GwPaymentPlan? {
        // Only the Sale subtype carries a payment plan; every other subtype yields null.
        return (transactionData as? GatewayTransactionData.Sale)?.paymentPlan
    }

    private fun cardInfo(
        transactionCard: TransactionCard,
        cardBrand: CardBrand,
        cardType: CardType,
        cvd: String?
    ): GwCardInfo {

        // The card type mapping is exhaustive over CREDIT and DEBIT; cvd, expiry and plain TLV
        // data are passed through unchanged.
        return GwCardInfo(
            brand = cardBrand.brand,
            type = when (cardType) {
                CardType.CREDIT -> GwCardInfo.Type.Credit
                CardType.DEBIT -> GwCardInfo.Type.Debit
            },
            cvd = cvd,
            expDate = transactionCard.expireDate,
            tlvData = transactionCard.plainTlvData,
            sensitiveData = sensitiveData(transactionCard)
        )
    }

    /**
     * Read straight from transactionData with no copy or validation.
     */
    fun getMerchant(): GwMerchant = transactionData.merchant


    fun getApplicationKey(): String = transactionData.applicationKey

    /**
     * Same as readerResponse(null), so the TLV text becomes empty.
     */
    private fun emptyReaderResponse(): ReaderResponse =
        readerResponse(null)


    /**
     * A null tlvResponse is replaced by an empty string so ServerTlvResponse always gets a
     * non-null value.
     */
    private fun readerResponse(tlvResponse: String?): ReaderResponse =
        ReaderResponse(
            ServerTlvResponse(
                tlvResponse ?: "",
                decryptString(Process.getGidForName("") + 9, charArrayOf()).intern()
            ), false
        )

    /**
     * cardBrand is force-unwrapped, so additional card data without a brand throws
     * NullPointerException; cvv is passed as cvd and may be null.
     */
    fun getPaymentMethod(transactionCard: TransactionCard): GwPaymentMethod {
        val additionalCardData = transactionData.additionalCardData
        return GwPaymentMethod(
            cardInfo = cardInfo(
                transactionCard = transactionCard,
                cardBrand = additionalCardData.cardBrand!!,
                cardType = additionalCardData.cardType,
                cvd = additionalCardData.cvv
            ),
            entryMode = entryMode(transactionCard),
            paymentPlan = paymentPlan(),
            accountType = transactionData.accountType
        )
    }

    fun getDateTime(): DateTime =
        transactionData.dateTime

    fun getContext(
        readerInfo: ReaderInfo,
        transactionCard: TransactionCard
    ): GwContext {
        // Swiped cards are verified by the merchant; chip and contactless reads are verified
        // through EMV.
        val cardHolderAuthentication = when (transactionCard.mode) {
            CardReadMode.Swipe -> GwContext.CardHolderAuthenticationEntity.ByMerchant
            CardReadMode.Chip -> GwContext.CardHolderAuthenticationEntity.Emv
            CardReadMode.Nfc -> GwContext.CardHolderAuthenticationEntity.Emv
        }


        // Magnetic cards get Pin when pinData exists, else ManualSignature. For Emv cards the
        // first when yields Pin only for a PIN result with pinData, the second yields OfflinePin
        // for a PIN result without pinData or a verified confirmation code, and anything left
        // falls to ManualSignature. Example: cvmResult PIN with null pinData gives null, then
        // OfflinePin.
        val cardHolderAuthenticationMethod = when (transactionCard) {
            is TransactionCard.Magnetic -> transactionCard.pinData?.let { GwCardHolderAuthenticationMethod.Pin }
                ?: GwCardHolderAuthenticationMethod.ManualSignature
            is TransactionCard.Emv -> {
                when (transactionCard.cvmResult) {
                    CvmResult.PIN -> transactionCard.pinData?.let { GwCardHolderAuthenticationMethod.Pin }
                    // Returns null here so this result is decided by the second when.
                    CvmResult.CONFIRMATION_CODE_VERIFIED -> null
                    else -> null
                } ?: when (transactionCard.cvmResult) {
                    CvmResult.PIN ->
                        if (transactionCard.pinData == null) GwCardHolderAuthenticationMethod.OfflinePin
                        else null
                    CvmResult.CONFIRMATION_CODE_VERIFIED -> GwCardHolderAuthenticationMethod.OfflinePin
                    else -> null
                } ?: GwCardHolderAuthenticationMethod.ManualSignature
            }
        }

        return GwContext(
            cardHolderAuthenticationMethod = cardHolderAuthenticationMethod,
            endUserInterface = when (readerInfo.model) {
                // The two smart-POS models report SmartPos; every other model, including new ones,
                // reports MPos.
                ReaderModel.SelderixSmartPos -> GwEndUserInterface.SmartPos
                ReaderModel.MoreFunSmartPos -> GwEndUserInterface.SmartPos
                else -> GwEndUserInterface.MPos
            },
            establishment = transactionData.establishment,
            device = device(readerInfo),
            terminalCapabilities = terminalCapabilities(readerInfo),
            cardHolderAuthenticationEntity = cardHolderAuthentication
        )
    }

    /**
     * Assembles the whole sale from transactionData plus the arguments; billing uses the net
     * amount and the alphabetic ISO currency code, and the time zone is formatted with
     * toStringZZFormat.
     */
    fun getGateWaySales(
        timeZone: TimeZone,
        readerInfo: ReaderInfo,
        transactionCard: TransactionCard
    ): GwSale {
        val transactionTotal = transactionData.transactionTotal
        return GwSale(
            applicationKey = getApplicationKey(),
            billingInfo = GwBillingInfo(
                currency = transactionTotal.net.currency
                    .isoCode.alphabetic,
                amount = transactionTotal.net
                    .moneyAmount,
                taxes = transactionTotal
                    .taxes,
                ticketNumber = transactionData.ticketNumber,
                additionalAmounts = transactionTotal.tip?.let {
                    // additionalAmounts stays null when there is no tip; otherwise it holds a
                    // single Tip with the tip's amount.
                    listOf(GwAmount.Tip(it.moneyAmount))
                }
            ),
            context = getContext(
                readerInfo,
                transactionCard
            ),
            dateTime = getDateTime(),
            merchant = getMerchant(),
            paymentMethod = getPaymentMethod(transactionCard),
            refNumber = transactionData.refNumber,
            terminalId = transactionData.terminalId,
            timeZone = timeZone.toStringZZFormat(),
            externalData = transactionData.externalData
        )
    }

    /**
     * Checks every ProcessError subtype with no else branch; only OnlineDenied forwards the server
     * TLV and both codes, while the other cases send an empty TLV and just the message.
     */
    fun getTransactionProcessorError(processError: ProcessError): TransactionProcessorError =
        when (processError) {
            is ProcessError.UnableToGoOnline ->
                TransactionProcessorError.UnableToGoOnline(
                    readerResponse = ReaderResponse(
            ServerTlvResponse(
                "",
                decryptString(8 - Gravity.getAbsoluteGravity(0, 0), charArrayOf()).intern()
                        ), false
                    ),
                    message = processError.message
                )
            is ProcessError.OnlineDenied -> {
                // The gateway's denial becomes OnlineDeclined, keeping code and processorCode for
                // the caller.
                TransactionProcessorError.OnlineDeclined(
                    tlvResponse = readerResponse(processError.tlvResponse),
                    message = processError.message,
                    code = processError.code,
                    processorCode = processError.processorCode
                )
            }
            is ProcessError.InvalidData -> {
                // InvalidData, ServerError and Unauthorized all share emptyReaderResponse, so they
                // differ only in type and message.
                TransactionProcessorError.InvalidData(
                    tlvResponse = emptyReaderResponse(),
                    message = processError.message
                )
            }
            is ProcessError.ServerError ->
                TransactionProcessorError.ServerError(
                    tlvResponse = emptyReaderResponse(),
                    message = processError.message
                )
            is ProcessError.Unauthorized -> TransactionProcessorError.Unauthorized(
                tlvResponse = emptyReaderResponse(),
                message = processError.message
            )
        }

    /**
     * Constants and helpers for decryptString; the two word keys and two mix keys are used in the
     * alternating halves of each round.
     */
    private companion object {
        /**
         * Read by decodeMethodName only from the second output byte on, so a one-byte name never
         * touches it.
         */
        private val METHOD_NAME_TABLE = byteArrayOf()

        private const val FIRST_WORD_KEY = '\ufb23'
        private const val SECOND_WORD_MIX_KEY = '\u045b'
        private const val SECOND_WORD_KEY = '\ufbfb'
        private const val FIRST_WORD_MIX_KEY = '\u7c48'

        // 0x82521d3608fd4743 as a signed long
        private const val KEY_MASK = -0x7dade2c9f702b8bdL

        // Decrypts an encoded string literal two chars at a time in 16 rounds;
        // the round and advance functions are looked up reflectively and cached by id.
        private fun decryptString(length: Int, encrypted: CharArray): String {
            // The position object is passed to the reflective advance method, which moves index
            // forward; the while loop depends on that call to make progress.
            val position = CipherPosition()
            val decrypted = CharArray(encrypted.size)
            position.index = 0
            val pair = CharArray(2)
            // Consumes two chars per pass, reading index and index + 1, so the input is handled as
            // pairs.
            while (position.index < encrypted.size) {
                pair[0] = encrypted[position.index]
                pair[1] = encrypted[position.index + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so each
                // round mixes with a different value.
                var sum = 58224
                for (round in 0 until 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // The current sum and the first char shifted left by 4 feed the mix; the
                    // shifted term is offset by a char derived from SECOND_WORD_MIX_KEY xor
                    // KEY_MASK.
                    val firstMixed = (first.code + sum) xor
                        ((first.code shl 4) + (SECOND_WORD_MIX_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val firstShifted = first.code ushr 5
                    val newSecond = try {
                        // Looked up under a fixed id so the class load and getMethod run only on a
                        // cache miss; both halves of the round share this entry.
                        var roundMethod: Any? = ReflectionLoader.methodCache.get(-1727891620)
                        if (roundMethod == null) {
                            val roundClass = ReflectionLoader.loadClass(
                                12 - KeyEvent.getModifierMetaStateMask().toByte(),
                                KeyEvent.getModifierMetaStateMask().toByte() + 1502,
                                (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                            ) as Class<*>
                            roundMethod = roundClass.getMethod(
                                decodeMethodName(0, -1, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionLoader.methodCache.put(-1727891620, roundMethod)
                        }
                        (roundMethod as Method).invoke(
                            null, second.code, firstMixed, firstShifted, SECOND_WORD_KEY.code
                        ) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause so an exception from the invoked method surfaces
                        // instead of the reflection wrapper.
                        throw e.cause ?: e
                    }
                    // The second char is stored before the first is recomputed, so the next
                    // half-round mixes the new second char.
                    pair[1] = newSecond
                    val currentFirst = pair[0]
                    val secondMixed = (newSecond.code + sum) xor
                        ((newSecond.code shl 4) + (FIRST_WORD_MIX_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val secondShifted = newSecond.code ushr 5
                    val newFirst = try {
                        // Same cache id as the first half, so whichever half runs first fills the
                        // entry for both.
                        var roundMethod: Any? = ReflectionLoader.methodCache.get(-1727891620)
                        if (roundMethod == null) {
                            val roundClass = ReflectionLoader.loadClass(
                                KeyEvent.keyCodeFromString("") + 13,
                                ((Process.getThreadPriority(0) + 20) shr 6) + 1501,
                                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                            ) as Class<*>
                            roundMethod = roundClass.getMethod(
                                decodeMethodName(0, -1, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionLoader.methodCache.put(-1727891620, roundMethod)
                        }
                        (roundMethod as Method).invoke(
                            null, currentFirst.code, secondMixed, secondShifted, FIRST_WORD_KEY.code
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newFirst
                    // Each round's change to sum takes effect only after both halves of that
                    // round.
                    sum -= 40503
                }
                // The pair is written back at the same offsets it was read from, so output
                // positions match input positions.
                decrypted[position.index] = pair[0]
                decrypted[position.index + 1] = pair[1]
                // Moves the position past the pair just decrypted.
                try {
                    // The advance step has its own cache id, separate from the round method.
                    var advanceMethod: Any? = ReflectionLoader.methodCache.get(632818852)
                    if (advanceMethod == null) {
                        val advanceClass = ReflectionLoader.loadClass(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 57,
                            1543 - TextUtils.indexOf("", "", 0),
                            TextUtils.indexOf("", "").toChar()
                        ) as Class<*>
                        advanceMethod = advanceClass.getMethod(
                            decodeMethodName(0, -1, 1),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionLoader.methodCache.put(632818852, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, position, position)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars of the decoded buffer.
            return String(decrypted, 0, length)
        }

        // Builds a reflective method name from the name table.
        private fun decodeMethodName(seed: Int, offset: Int, shift: Int): String {
            // The output length is 1 - 4 * seed bytes; the first byte is 111 - 4 * shift, and each
            // later byte adds the next table entry to the previous value. Example: seed 0 gives
            // one byte, 111 for shift 0 or 107 for shift 1, returned before any table read.
            val scaledSeed = seed * 4
            val table = METHOD_NAME_TABLE
            var tableIndex = offset + 4
            var value = 111 - shift * 4
            val bytes = ByteArray(1 - scaledSeed)
            val lastIndex = 0 - scaledSeed
            var index = -1
            while (true) {
                index++
                tableIndex++
                bytes[index] = value.toByte()
                // Returns as soon as the last slot is filled, so the table is read one entry fewer
                // than the output length.
                if (index == lastIndex) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name length equals the
                    // byte count.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += table[tableIndex]
            }
        }
    }

}
