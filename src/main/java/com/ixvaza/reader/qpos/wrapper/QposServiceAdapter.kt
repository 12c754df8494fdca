/*
 * Connects a card-reader driver to a QPOS SDK object: driver calls through IQposService are mapped
 * from the reader's enums and money types to the SDK's and passed to QposServiceWrapper, some on
 * the calling thread and one on mHandler. SDK callbacks arrive in qposCallback, which turns
 * hashtables and TLV hex strings into reader models and posts each result to the stored listener
 * on mHandler's thread. init must run before any callback is expected, because it stores the
 * listener and registers qposCallback; finish clears both again. The remaining classes are logging
 * lambdas for LogElement trees. Their message text is rebuilt from char, byte and short tables by
 * companion routines that call reflected helpers and keep the Method objects in caches keyed by
 * integers.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import internal.DecodeState
import support.LambdaBase
import kotlin.jvm.internal.Intrinsics
import support.ReflectionSupport
import kotlin.Unit
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import com.ixvaza.reader.qpos.hardware.IQposService
import android.os.Handler
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.cps.model.model.BigDecimalMoney
import com.ixvaza.cps.model.model.MaterialCurrency
import com.ixvaza.cps.model.utils.MoneyConverter
import com.ixvaza.cps.others.tlv.Tlv
import com.ixvaza.cps.others.tlv.TlvHelper
import com.ixvaza.reader.gardazo.model.GardazoCardTradeMode
import com.ixvaza.reader.gardazo.model.GardazoEmvResultData
import com.ixvaza.reader.gardazo.model.GardazoEmvUpdateResult
import com.ixvaza.reader.gardazo.model.GardazoInfoData
import com.ixvaza.reader.gardazo.model.GardazoNfcResult
import com.ixvaza.reader.gardazo.model.GardazoPinData
import com.ixvaza.reader.gardazo.model.GardazoTransactionResult
import com.ixvaza.reader.gardazo.model.GardazoTransactionType
import com.ixvaza.reader.qpos.hardware.GardazoErrorFactory
import com.ixvaza.reader.qpos.hardware.QposPinTexts
import java.util.Hashtable
import kotlin.jvm.internal.Lambda
import support.CipherState
import support.DynamicLoader
import android.graphics.PointF
import android.os.Process
import android.widget.ExpandableListView
import com.gardazo.xpos.QPOSService
import support.PairCipherState
import support.ReflectionCache

/**
 * The QPOS reader's service over its SDK: the driver's calls go to [QPOSService] through [QposServiceWrapper], and the
 * SDK's answers go to the driver's listener on [mHandler]'s thread. The SDK's result tables are read under keys that
 * are hidden ([resultKey]), so a read of one stops there.
 */
internal class QposServiceAdapter(
    private val qposService: QposServiceWrapper,
    logContextFactory: LogContextFactory,
    private val moneyConverter: MoneyConverter,
    private val pinTexts: QposPinTexts,
    internal val mHandler: Handler,
) : IQposService {
    /**
     * Log context named after this adapter at Info level; the display callback writes its child
     * entries under it.
     */
    private val logContext = logContextFactory.getLogContext("QposServiceAdapter", LogLevel.Info)

    /**
     * Set by init and cleared by finish. answer reads it only when a posted block runs, not when
     * the block is posted, so a block that runs after finish has cleared it does nothing.
     */
    internal var mListener: IQposService.Listener? = null

    /** Hands one of the SDK's answers to the listener on the handler's thread. */
    private fun answer(block: IQposService.Listener.() -> Unit) {
        // Every SDK answer goes through here, so listener methods run on the handler's looper
        // thread whichever thread the SDK called back on. The ?. call skips the block when no
        // listener is set at that moment.
        mHandler.post { mListener?.block() }
    }

    /** The SDK's answers, as the listener takes them. */
    internal val qposCallback = object : QposCallback(logContext) {
        // Connection and detection callbacks carry no data and map one to one onto listener
        // methods.
        override fun onRequestQposConnected() = answer { onConnected() }

        override fun onRequestQposDisconnected() = answer { onDisconnected() }

        override fun onRequestNoQposDetected() = answer { onNoPosDetected() }

        override fun onRequestNoQposDetectedUnbond() = answer { onNoPosDetectedUnbond() }

        // The SDK error is turned into the reader's error by GardazoErrorFactory, with the enum
        // constant's toString passed as the message text.
        override fun onError(error: QPOSService.Error) = answer { onError(GardazoErrorFactory.fromQposError(error, error.toString())) }

        override fun onQposIdResult(posId: Hashtable<String, String>) {
            // A missing entry gives an empty id rather than null, so onIdResult always receives a
            // string.
            val id = posId[resultKey()] ?: ""
            answer { onIdResult(id) }
        }

        override fun onQposInfoResult(posInfoData: Hashtable<String, String>) {
            // Four string fields are copied as given and the boolean is fixed to false. The last
            // value keeps only its digits before parsing: "87%" gives 87, while a missing entry,
            // one with no digits, or one too large for Int gives null.
            val info = GardazoInfoData(posInfoData[resultKey()], posInfoData[resultKey()], posInfoData[resultKey()], false,
                posInfoData[resultKey()]?.filter { it.isDigit() }?.toIntOrNull(), null)
            answer { onInfoResult(info) }
        }

        override fun onRequestTime() = answer { onRequestTime() }

        override fun onRequestIsServerConnected() = answer { onEmvRequestIsServerConnected() }

        override fun onRequestFinalConfirm() = answer { onEmvRequestFinalConfirm() }

        override fun onRequestSelectEmvApp(p0: ArrayList<String>) = answer { onMustSelectEmvApp(p0) }

        override fun onRequestOnlineProcess(p0: String) {
            // The SDK delivers the online request as one TLV hex string. It is parsed once here,
            // and every field below is looked up in that same list by tag.
            val tlvs = TlvHelper.getTlvs(p0)
            // The PIN block is read first because it decides whether a GardazoPinData is built at
            // all. Without it the PIN field is null, even if the second PIN value is present.
            val pinBlock = tlvs.valueOf(resultKey())
            // Tags that are absent become null fields. The parsed list is also passed whole, so
            // the listener can read tags that no named field covers.
            val data = GardazoEmvResultData(
                tlvs.valueOf(resultKey()), tlvs.valueOf(resultKey()), tlvs.valueOf(resultKey()),
                pinBlock?.let { GardazoPinData(it, tlvs.valueOf(resultKey())) }, tlvs.valueOf(resultKey()),
                tlvs.valueOf(resultKey()), tlvs.valueOf(resultKey()), tlvs.valueOf(resultKey()), tlvs.valueOf(resultKey()),
                tlvs.valueOf(resultKey()), tlvs, tlvs.valueOf(resultKey()), tlvs.valueOf(resultKey()),
            )
            answer { onEmvRequestOnlineProcess(data) }
        }

        override fun onRequestTransactionResult(p0: QPOSService.TransactionResult) {
            // A declined result goes to its own listener method with a null argument and returns
            // before the mapping below.
            if (p0 == QPOSService.TransactionResult.DECLINED) {
                answer { onEmvTransactionFinalResultDeclined(null) }
                return
            }
            // The remaining results map by name onto GardazoTransactionResult, and DEVICE_ERROR
            // becomes DeviceError.
            val result = when (p0) {
                QPOSService.TransactionResult.APPROVED -> GardazoTransactionResult.Approved
                QPOSService.TransactionResult.TERMINATED -> GardazoTransactionResult.Terminated
                QPOSService.TransactionResult.CANCEL -> GardazoTransactionResult.Cancel
                QPOSService.TransactionResult.CAPK_FAIL -> GardazoTransactionResult.CapkFail
                QPOSService.TransactionResult.NOT_ICC -> GardazoTransactionResult.NotIcc
                QPOSService.TransactionResult.SELECT_APP_FAIL -> GardazoTransactionResult.SelectAppFail
                QPOSService.TransactionResult.CARD_NOT_SUPPORTED -> GardazoTransactionResult.CardNotSupported
                QPOSService.TransactionResult.MISSING_MANDATORY_DATA -> GardazoTransactionResult.MissingMandatoryData
                QPOSService.TransactionResult.CARD_BLOCKED_OR_NO_EMV_APPS -> GardazoTransactionResult.CardBlockedOrNoEmvApps
                QPOSService.TransactionResult.INVALID_ICC_DATA -> GardazoTransactionResult.InvalidIccData
                QPOSService.TransactionResult.FALLBACK -> GardazoTransactionResult.Fallback
                QPOSService.TransactionResult.NFC_TERMINATED -> GardazoTransactionResult.NfcTerminated
                QPOSService.TransactionResult.CARD_REMOVED -> GardazoTransactionResult.CardRemoved
                QPOSService.TransactionResult.TRADE_LOG_FULL -> GardazoTransactionResult.TradeLogFull
                QPOSService.TransactionResult.DEVICE_ERROR, QPOSService.TransactionResult.DECLINED -> GardazoTransactionResult.DeviceError
            }
            // The mapped result is posted with null as the second argument every time.
            answer { onEmvTransactionFinalResult(result, null) }
        }

        // Reversal data is forwarded as the raw string the SDK supplied, without TLV parsing.
        override fun onReturnReversalData(p0: String) = answer { onReturnReversalData(p0) }

        override fun onReturnUpdateEMVResult(isSuccess: Boolean) = answer { onReturnUpdateEmvResult(isSuccess) }

        // Only the success flag is used: true gives UpdateSuccess and false gives UpdateFail. The
        // data string is not passed on.
        override fun onReturnCustomConfigResult(result: Boolean, data: String) = answer {
            onCustomConfigResult(if (result) GardazoEmvUpdateResult.UpdateSuccess else GardazoEmvUpdateResult.UpdateFail)
        }

        override fun onReturnGetPinResult(p0: Hashtable<String?, String?>?) {
            // A null table still produces an answer: both PIN values are null, and the listener is
            // called anyway.
            val pinData = GardazoPinData(p0?.get(resultKey()), p0?.get(resultKey()))
            answer { onPinResult(pinData) }
        }

        override fun onRequestDisplay(display: QPOSService.Display) {
            // Every display prompt is logged through a child of logContext. Only CARD_REMOVED
            // reaches the listener; other prompts stop at the log.
            logContext.withChild { `QposServiceAdapter$qposCallback$1$displayLog`(display)(this) }
            if (display == QPOSService.Display.CARD_REMOVED) answer { onCardWasRemoved() }
        }
    }

    override fun init(listener: IQposService.Listener) {
        // The listener is stored before the SDK listener is registered. That way, a callback
        // arriving right after registration already has a listener to post to.
        mListener = listener
        // setContext comes before initListener, and finish undoes the two in reverse order:
        // listener first, then context.
        qposService.setContext()
        // qposCallback is registered with mHandler, the same handler that answer posts to.
        qposService.initListener(mHandler, qposCallback)
    }

    override fun connectBluetoothDevice(deviceName: String) {
        // Both steps run later on the handler thread, in this order, so the buffer is cleared
        // before the connection attempt. The call itself returns at once.
        mHandler.post {
            qposService.clearBluetoothBuffer()
            qposService.connectBluetoothDevice(deviceName)
        }
    }

    override fun disconnect() {
        // Unlike connectBluetoothDevice, this runs directly on the calling thread.
        qposService.disconnectBT()
    }

    override fun finish() {
        // The listener is cleared first, so answers still queued on the handler find no listener.
        // Then the SDK callback is unregistered and the context is released.
        mListener = null
        qposService.initListener(null)
        qposService.cleanContext()
    }

    /**
     * These members forward straight to the wrapper on the calling thread and return whatever it
     * returns.
     */
    override fun getPosId() = qposService.getQposId()

    override fun getPosInfo() = qposService.getQposInfo()

    override fun reset() = qposService.resetPosStatus()

    override fun isCardExist(cardType: Int): Boolean = qposService.isCardExist(cardType)

    override fun getUpdateProgress(): Int = qposService.getUpdateProgress()

    override fun sendTime(time: String) = qposService.sendTime(time)

    override fun setAmount(amount: BigDecimalMoney, type: GardazoTransactionType) {
        // Each reader transaction type maps by name onto the SDK's TransactionType.
        // PublicBankOfChinaLOG goes to PBOCLOG, and Preuth goes to PREAUTH.
        val transactionType = when (type) {
            GardazoTransactionType.Goods -> QPOSService.TransactionType.GOODS
            GardazoTransactionType.Services -> QPOSService.TransactionType.SERVICES
            GardazoTransactionType.Cash -> QPOSService.TransactionType.CASH
            GardazoTransactionType.Cashback -> QPOSService.TransactionType.CASHBACK
            GardazoTransactionType.Inquiry -> QPOSService.TransactionType.INQUIRY
            GardazoTransactionType.Transfer -> QPOSService.TransactionType.TRANSFER
            GardazoTransactionType.Admin -> QPOSService.TransactionType.ADMIN
            GardazoTransactionType.CashDeposit -> QPOSService.TransactionType.CASHDEPOSIT
            GardazoTransactionType.Payment -> QPOSService.TransactionType.PAYMENT
            GardazoTransactionType.PublicBankOfChinaLOG -> QPOSService.TransactionType.PBOCLOG
            GardazoTransactionType.Sale -> QPOSService.TransactionType.SALE
            GardazoTransactionType.Preuth -> QPOSService.TransactionType.PREAUTH
            GardazoTransactionType.UpdatePin -> QPOSService.TransactionType.UPDATE_PIN
            GardazoTransactionType.Refund -> QPOSService.TransactionType.REFUND
            GardazoTransactionType.ECQ_DesignatedLoad -> QPOSService.TransactionType.ECQ_DESIGNATED_LOAD
            GardazoTransactionType.ECQ_UndesignatedLoad -> QPOSService.TransactionType.ECQ_UNDESIGNATED_LOAD
            GardazoTransactionType.ECQ_CashLoad -> QPOSService.TransactionType.ECQ_CASH_LOAD
            GardazoTransactionType.ECQ_CashLoadVoid -> QPOSService.TransactionType.ECQ_CASH_LOAD_VOID
            GardazoTransactionType.ECQ_InquireLog -> QPOSService.TransactionType.ECQ_INQUIRE_LOG
        }
        // The SDK's decimal-point setting is true only for currencies whose exponent is TWO; any
        // other exponent sends false.
        qposService.setAmountPoint(amount.currency.exponent == MaterialCurrency.Exponent.TWO)
        // This runs after setAmountPoint, so the amount string from moneyConverter follows the
        // setting just made. The second amount argument is passed empty, and the currency code
        // comes from the amount's currency.
        qposService.setAmount(moneyConverter.convertToString(amount), "", amount.currency.code, transactionType)
    }

    override fun waitForCard(tradeMode: GardazoCardTradeMode, deviceType: Int) {
        // The trade mode is set first, so the doCheckCard call below starts with the mode chosen
        // here rather than an earlier one.
        qposService.setCardTradeMode(
            when (tradeMode) {
                GardazoCardTradeMode.SWIPE_TAP_INSERT_CARD -> QPOSService.CardTradeMode.SWIPE_TAP_INSERT_CARD
                GardazoCardTradeMode.SWIPE_INSERT_CARD -> QPOSService.CardTradeMode.SWIPE_INSERT_CARD
                GardazoCardTradeMode.ONLY_SWIPE_CARD -> QPOSService.CardTradeMode.ONLY_SWIPE_CARD
                GardazoCardTradeMode.ONLY_INSERT_CARD -> QPOSService.CardTradeMode.ONLY_INSERT_CARD
                GardazoCardTradeMode.ONLY_TAP_CARD -> QPOSService.CardTradeMode.ONLY_TAP_CARD
            }
        )
        qposService.doCheckCard(deviceType)
    }

    /**
     * START is the only EmvOption this adapter ever sends.
     */
    override fun startEmv() = qposService.doEmvApp(QPOSService.EmvOption.START)

    override fun selectEmvApp(pos: Int) = qposService.selectEmvApp(pos)

    override fun setEmvFinalConfirm(isFinalConfirm: Boolean) = qposService.finalConfirm(isFinalConfirm)

    override fun sendOnlineResult(strML: String) = qposService.sendOnlineProcessResult(strML)

    override fun setEmvServerConnected(isConnected: Boolean) = qposService.isServerConnected(isConnected)

    override fun getNfcRefundTerminationResult(): GardazoNfcResult? {
        // The SDK's batch table is read once. The TLV list is parsed only when its entry is
        // present; otherwise tlvs stays null.
        val batch = qposService.getNfcBatchData()
        val tlvs = batch[resultKey()]?.let { TlvHelper.getTlvs(it) }
        // A result object is built even when every entry is missing, so this never returns null.
        // Fields without an entry, and the slots fixed to null here, stay null.
        return GardazoNfcResult(batch[resultKey()], batch[resultKey()], batch[resultKey()], null, null, null, null,
            batch[resultKey()], null, null, null, tlvs, null)
    }

    override fun updateEmvConfigurationWithBinFiles(folderPath: String, fileName: String) =
        qposService.updateEmvBinConfig(folderPath, fileName)

    override fun updateEmvConfigurationWithXmlFiles(folderPath: String) = qposService.updateEmvXmlConfig(folderPath)

    /**
     * The format string goes to the SDK's setFormatId unchanged.
     */
    override fun setPinEncryptionFormat(pinEncryptionFormat: String) = qposService.setFormatId(pinEncryptionFormat)

    // No body: which of the SDK's PIN-entry values (key index, length, time, the shown PIN text of
    // [pinTexts]) the reader is asked with is not given, so it throws.
    override fun getPin(panBlock: String, pinKey: Int): Unit =
        throw IllegalStateException("QposServiceAdapter.getPin is lost in the first commit")

    /**
     * The list is copied into a new ArrayList because the wrapper call takes that type. Later
     * changes to the caller's list do not affect the copy.
     */
    override fun updateEmvAPP(operation: QPOSService.EMVDataOperation, appList: List<String>) =
        qposService.updateEmvAPP(operation, ArrayList(appList))

    override fun updateEmvAPPByTlv(operation: QPOSService.EMVDataOperation, carAPPTlvs: String) =
        qposService.updateEmvAPPByTlv(operation, carAPPTlvs)

    override fun updateFirmwareWithFile(data: ByteArray, checkSum: String) = qposService.updateFirmware(data, checkSum)

    /**
     * Tags match case-insensitively, so "5a" and "5A" both match. The first matching entry's value
     * hex is returned, or null when no entry has the tag.
     */
    private fun List<Tlv>.valueOf(tag: String): String? = firstOrNull { it.hexTag.equals(tag, ignoreCase = true) }?.valueHex

    /**
     * resultKey takes no argument and is called again for every lookup. Each field above is read
     * by the class name it returns.
     */
    private companion object {
        // The keys and tags of the SDK's results are hidden strings. Like the other decoders, this
        // asks the obfuscator's runtime for its decoding helper; the runtime's stand-in decodes nothing and throws.
        private fun resultKey(): String = (ReflectionCache.loadClass(0, 0, '\u0000') as Class<*>).name
    }

    /**
     * Logging lambda: when invoked on a LogElement, it opens a lower child filled by a
     * ListenerLogger for the same listener, then returns Unit.
     */
    internal class ListenerChildLogger(private val listener: IQposService.Listener) : Lambda<Unit>(1),
        Function1<LogElement, Unit> {

        override fun invoke(logElement: LogElement): Unit {
            logElement.withLowerChild(ListenerLogger(listener))
            return Unit
        }

        internal class ListenerLogger(private val listener: IQposService.Listener) : Lambda<Unit>(1),
            Function1<LogElement, Unit> {

            override fun invoke(logElement: LogElement): Unit {
                // counterC and counterD are stepped around the log call and reduced modulo 128.
                // Since they start at 0 and 1 and only positive numbers are added, they stay
                // within 0 to 127.
                val before = counterC + 39
                counterD = before % 128
                logListener(logElement)
                val after = counterD + 55
                counterC = after % 128
                return Unit
            }

            private fun logListener(logElement: LogElement) {
                val listener = listener
                val builder = StringBuilder()
                // The decoded length is 10 minus the touch slop shifted right by 8 bits, so it is
                // 10 for any slop below 256.
                val length = 10 - (ViewConfiguration.getTouchSlop() shr 8)
                val cs = charArrayOf()
                val os = arrayOfNulls<Any>(1)
                // decryptChars leaves its String in os[0]; the cast below relies on that call
                // having returned normally.
                decryptChars(length, cs, os)
                // The decoded text is interned and written with the listener's toString appended,
                // as one log line.
                logElement.log(builder.append((os[0] as String).intern()).append(listener).toString())
                val next = counterD + 95
                counterC = next % 128
                if (next % 2 != 0) {
                    99 / 0
                }
            }

            companion object {
                private val encodedBytes = byteArrayOf()
                private val decimalValue = 111
                /**
                 * callCounterA and callCounterB are stepped inside decryptChars, and counterC and
                 * counterD by invoke and logListener. All four are reduced modulo 128.
                 */
                private var callCounterA = 0
                private var callCounterB = 1
                private var counterC = 0
                private var counterD = 1
                /**
                 * These four chars are the round keys of decryptChars. keyCharB and keyCharD enter
                 * the mixed terms, while keyCharC and keyCharA are passed to the reflected round
                 * function.
                 */
                private var keyCharA: Char = '\ue332'
                private var keyCharB: Char = '\uacf8'
                private var keyCharC: Char = '\u57a1'
                private var keyCharD: Char = '\u313e'

                // Decodes the char array in two-char blocks over 16 rounds; the round function
                // is resolved reflectively and cached.
                private fun decryptChars(i: Int, cs: CharArray, os: Array<Any?>) {
                    // state.index is both the read and the write position for each two-char block.
                    // Since two chars are read per step, cs must have even length, or the read of
                    // the second char overruns.
                    val state = CipherState()
                    val decodedChars = CharArray(cs.size)
                    state.index = 0
                    // One scratch block is reused for every pair; both entries are overwritten
                    // before each block's rounds.
                    val blockChars = CharArray(2)

                    while (state.index < cs.size) {
                        val outer = callCounterA + 35
                        callCounterB = outer % 128
                        blockChars[0] = cs[state.index]
                        blockChars[1] = cs[state.index + 1]
                        // Each block restarts the round key at 58224, and it drops by 40503 after
                        // each of the 16 rounds in Int arithmetic. The sequence goes 58224, 17721,
                        // -22782 and so on, so it is negative from the third round on.
                        var currentKey = 58224

                        for (round in 0 until 16) {
                            val inner = callCounterB + 79
                            callCounterA = inner % 128
                            val nextChar = blockChars[1]
                            val currentChar = blockChars[0]

                            // First half-round. The first char plus the round key is xored with
                            // the first char shifted left 4 plus the low 16 bits of keyCharB xored
                            // with a fixed 64-bit mask. That value, the first char shifted right
                            // 5, the second char and keyCharC go to the reflected function.
                            val combined = (currentChar.code + currentKey) xor
                                    ((currentChar.code shl 4) +
                                            ((keyCharB.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt() and 0xFFFF))
                            // The ushr keeps the shifted value non-negative; for a char it is
                            // simply the code divided by 32.
                            val shifted = currentChar.code ushr 5

                            val newNext = try {
                                val args = arrayOf<Any?>(nextChar.code, combined, shifted, keyCharC.code)
                                // The round function is looked up only on a cache miss. Both
                                // half-rounds share cache key -1727891620, so whichever fills it
                                // first serves every later call, here and in later calls of
                                // decryptChars.
                                var method = DynamicLoader.methodCache.get(-1727891620)
                                if (method == null) {
                                    // The class arguments come from platform calls combined with
                                    // constants. The class found is searched for a method taking
                                    // four ints, which is invoked with a null receiver.
                                    val loadedClass = DynamicLoader.loadClass(
                                        (android.os.Process.myPid() shr 22) + 13,
                                        View.resolveSizeAndState(0, 0, 0) + 1501,
                                        Gravity.getAbsoluteGravity(0, 0).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1 = (b + 1).toByte()
                                    val nameHolder = arrayOfNulls<Any>(1)
                                    // decodeString leaves the method name in nameHolder[0], which
                                    // getMethod reads next.
                                    decodeString(b, b1, (b1 - 1).toShort(), nameHolder)
                                    method = loadedClass.getMethod(
                                        nameHolder[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    DynamicLoader.methodCache.put(-1727891620, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                // Method.invoke wraps the callee's exception in
                                // InvocationTargetException; rethrowing its cause passes the
                                // original exception on. A failure with no cause, such as a failed
                                // class or method lookup, is rethrown unchanged.
                                throw e.cause ?: e
                            }

                            blockChars[1] = newNext
                            val firstChar = blockChars[0]
                            // Second half-round. The same mixing is applied to the new second
                            // char, this time with keyCharD, and the function's result with
                            // keyCharA replaces the first char. Each round therefore updates the
                            // second half, then the first.
                            val combinedNext = (newNext.code + currentKey) xor
                                    ((newNext.code shl 4) +
                                            ((keyCharD.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt() and 0xFFFF))
                            val shiftedNext = newNext.code ushr 5

                            val newFirst = try {
                                val args = arrayOf<Any?>(firstChar.code, combinedNext, shiftedNext, keyCharA.code)
                                var method = DynamicLoader.methodCache.get(-1727891620)
                                if (method == null) {
                                    // Different platform calls feed loadClass here, but the cache
                                    // key matches the one above. So this branch runs only if the
                                    // first half-round's lookup has not already filled that key.
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val loadedClass = DynamicLoader.loadClass(
                                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 13,
                                        1501 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        View.MeasureSpec.getMode(0).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1 = (b + 1).toByte()
                                    val nameHolder = arrayOfNulls<Any>(1)
                                    decodeString(b, b1, (b1 - 1).toShort(), nameHolder)
                                    method = loadedClass.getMethod(
                                        nameHolder[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    DynamicLoader.methodCache.put(-1727891620, method)
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }

                            blockChars[0] = newFirst
                            // The key moves down once per round, only after both halves have used
                            // the current value.
                            currentKey -= 40503
                        }

                        // After 16 rounds the pair is written at the offsets it was read from, so
                        // output and input line up char for char.
                        decodedChars[state.index] = blockChars[0]
                        decodedChars[state.index + 1] = blockChars[1]

                        // Advances the state to the next block.
                        try {
                            // state.index changes nowhere else in this loop, so the while
                            // condition depends on this reflected call to move it on to the next
                            // block.
                            val args = arrayOf<Any?>(state, state)
                            var method = DynamicLoader.methodCache.get(632818852)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                val first = 57 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                                val second = KeyEvent.getDeadChar(0, 0) + 1543
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val loadedClass = DynamicLoader.loadClass(
                                    first,
                                    second,
                                    (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1 = b
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeString(b, b1, b1.toShort(), nameHolder)
                                method = loadedClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                                DynamicLoader.methodCache.put(632818852, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The output is cut to i chars, so i must lie between 0 and cs.size or the
                    // String constructor throws. Chars beyond i are decoded but not returned.
                    os[0] = String(decodedChars, 0, i)
                }

                // Builds a method name from the encoded byte table.
                private fun decodeString(input: Byte, key: Byte, s: Short, decoded: Array<Any?>) {
                    // Produces s*3+1 bytes. The first is key*4+107, and each later one subtracts
                    // the next table byte, read upward from index 4-input*2. With s equal to 0,
                    // only the first byte is written and the table is never read.
                    var currentKey = key * 4 + 107
                    var currentIndex = 4 - input * 2
                    val last = s * 3
                    val source = encodedBytes
                    val decodedArray = ByteArray(last + 1)
                    var i = 0
                    if (source == null) {
                        currentKey += -last
                        currentIndex++
                    }
                    while (true) {
                        decodedArray[i] = currentKey.toByte()
                        if (i == last) {
                            // Each byte is masked to 0..255 and becomes one char, so negative
                            // bytes become chars 128 to 255.
                            decoded[0] = String(CharArray(decodedArray.size) { (decodedArray[it].toInt() and 0xFF).toChar() })
                            return
                        }
                        i++
                        currentKey += -source[currentIndex]
                        currentIndex++
                    }
                }
            }
        }
    }
}

/**
 * Logging lambda keyed by a tag: when invoked with a LogElement, it writes two decoded lines and
 * then opens a lower child built from the same tag.
 */
internal class `QposServiceAdapter$LogEvent$Entry`(private val tag: String) : LambdaBase(1), Function1<Any?, Any?> {
    override fun invoke(element: Any?): Any? {
        // stateStep and stateIndex are shared step counters; each step reduces stateIndex modulo
        // 128, keeping it within 0 to 127.
        val i = 2 % 2
        val i2 = stateStep + 29
        stateIndex = i2 % 128
        val i3 = i2 % 2
        // An argument that is not a LogElement, null included, fails at this cast before anything
        // is logged.
        logDecoded(element as LogElement)
        val terminated = Unit
        val i4 = stateStep + 45
        stateIndex = i4 % 128
        val i5 = i4 % 2
        return terminated
    }

    private fun logDecoded(element: LogElement) {
        val i = 2 % 2
        Intrinsics.checkNotNullParameter(element, "")
        // Each decryptString call gets five arguments built from platform calls plus constants.
        // The two calls differ in these values, and each decoded string comes back in its own
        // one-slot array.
        val shift = (KeyEvent.getModifierMetaStateMask().toByte() + 56).toShort()
        val lengthSeed = -52 - TextUtils.indexOf("", "", 0, 0)
        val sourceIndex = 113278494 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val nanos = SystemClock.elapsedRealtimeNanos()
        val xorKey = ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toByte()
        val offset = 1937888765 - KeyEvent.getModifierMetaStateMask().toByte()
        var bytes = arrayOfNulls<Any>(1)
        decryptString(shift, lengthSeed, sourceIndex, xorKey, offset, bytes)
        // Both decoded strings are interned and written to the element in order, before the child
        // is attached.
        element.log((bytes[0] as String).intern())
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val shift2 = (-84 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toShort()
        val lengthSeed2 = (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 50
        val sourceIndex2 = View.MeasureSpec.makeMeasureSpec(0, 0) + 113278494
        val xorKey2 = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte()
        val offset2 = 1937888805 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        bytes = arrayOfNulls(1)
        decryptString(shift2, lengthSeed2, sourceIndex2, xorKey2, offset2, bytes)
        element.log((bytes[0] as String).intern())
        // The child receives the same tag, which is the only per-instance value this class holds.
        element.withLowerChild(`QposServiceAdapter$LogEvent$Entry$Child`(tag))
        val i2 = stateStep + 35
        stateIndex = i2 % 128
        val i3 = i2 % 2
    }

    companion object {
        private val bytesSeed = 241
        private val encodedBytes = byteArrayOf()
        private var encryptedShorts: ShortArray? = null
        private var stateIndex = 0
        private var stateStep = 1
        private var payload: ByteArray? = byteArrayOf()
        /**
         * offsetKey, lengthKey and sourceKey are fixed inputs to decryptString. Whenever offsetKey
         * and lengthKey enter index or count arithmetic, they are first xored with the same 64-bit
         * mask used on the table entries.
         */
        private var offsetKey = -1669921342
        private var lengthKey = 269037468
        private var sourceKey = -382292507
        private var counterA = 0
        private var counterB = 1

        // Decodes an obfuscated string into result[0]; helper methods are resolved by reflection and cached.
        private fun decryptString(shift: Short, encodedBytesIndex: Int, lengthIndex: Int, bytesCount: Byte, codedInt2: Int, result: Array<Any?>) {
            val i = 2 % 2
            // state carries cursor, position, decoded and previous between this method and the
            // reflected append helper.
            val state = DecodeState()
            val stringBuilder = StringBuilder()
            val key = lengthKey
            // count is the text length, returned by a reflected two-int method given
            // encodedBytesIndex and lengthKey. A result of -1 makes the method take the length
            // from payload or encryptedShorts instead.
            var count = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = encodedBytesIndex
                var method = ReflectionSupport.methodCache.get(-1932739849)
                if (method == null) {
                    val target = ReflectionSupport.loadClass(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4,
                        1636 - Color.blue(0),
                        (TextUtils.getCapsMode("", 0, 0) + 30707).toChar()
                    ) as Class<*>
                    val first = encodedBytes[0]
                    val second = first
                    val name = arrayOfNulls<Any>(1)
                    decodeString(first, second.toShort(), second, name)
                    method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionSupport.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // flag records the -1 case. It is checked again later to decide whether the cursor
            // gets an extra step.
            val flag = if (count == -1) 1 else 0
            if (flag != 0) {
                val i5 = counterA + 111
                counterB = i5 % 128
                if (i5 % 2 == 0) {
                    throw NullPointerException()
                }
                // When payload is present, each byte is converted by a reflected int-to-byte
                // method into a new array, and payload itself is left as it was.
                var source = payload
                if (source != null) {
                    val length = source.size
                    val converted = ByteArray(length)
                    for (index in 0 until length) {
                        val value = source[index]
                        val convertedValue = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = ReflectionSupport.methodCache.get(-553899606)
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val target = ReflectionSupport.loadClass(
                                    20 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                    Color.rgb(0, 0, 0) + 16778519,
                                    (50760 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                                ) as Class<*>
                                val first = encodedBytes[0]
                                val second = first
                                val name = arrayOfNulls<Any>(1)
                                decodeString(first, second.toShort(), (second + 2).toByte(), name)
                                method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionSupport.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[index] = convertedValue
                    }
                    source = converted
                }
                // source is non-null exactly when payload is, so this test chooses between reading
                // the count from payload and reading it from encryptedShorts.
                if (source != null) {
                    val bytes = payload
                    val key2 = offsetKey
                    // The index into payload comes from the same reflected two-int method under
                    // the same cache key as the first lookup, so the lookup here runs only on a
                    // cache miss.
                    val index = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = key2
                        args[0] = codedInt2
                        var method = ReflectionSupport.methodCache.get(-1932739849)
                        if (method == null) {
                            val first = android.os.Process.getGidForName("") + 5
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val target = ReflectionSupport.loadClass(
                                first,
                                (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 1635,
                                (30707 - Color.red(0)).toChar()
                            ) as Class<*>
                            val firstByte = encodedBytes[0]
                            val secondByte = firstByte
                            val name = arrayOfNulls<Any>(1)
                            decodeString(firstByte, secondByte.toShort(), secondByte, name)
                            method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionSupport.methodCache.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // count is rebuilt from the byte at that index plus lengthKey, each xored with
                    // the mask. The sum is truncated to a byte and sign-extended, so count lies in
                    // -128..127, and a negative value leaves the string empty.
                    count = ((bytes!![index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() + (lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
                } else {
                    // Without payload, the count comes from encryptedShorts at codedInt2 plus the
                    // masked offsetKey and is truncated to a short. It therefore lies in
                    // -32768..32767.
                    count = ((encryptedShorts!![codedInt2 + (offsetKey.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong() xor 0x38ded71b10092fc0L).toInt().toShort() + (lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips all decoding, and the result is an empty string.
            if (count > 0) {
                // The cursor starts at codedInt2 plus count minus 2 plus the masked offsetKey. On
                // the -1 path it gets one more when counterA+23 is odd. The loop below reads with
                // cursor--, so entries are taken from this index downward.
                val start = codedInt2 + count - 2 + (offsetKey.toLong() xor 0x38ded71b10092fc0L).toInt()
                val extra: Int
                if (flag != 0) {
                    val i6 = counterA + 23
                    counterB = i6 % 128
                    extra = if (i6 % 2 != 0) 1 else 0
                } else {
                    extra = 0
                }
                state.cursor = start + extra
                val source = sourceKey
                // The reflected helper receives state, lengthIndex, sourceKey and the builder and
                // sets state.decoded. Its return value is cast to StringBuilder, and that char is
                // appended to it.
                val appended = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = stringBuilder
                    args[2] = source
                    args[1] = lengthIndex
                    args[0] = state
                    var method = ReflectionSupport.methodCache.get(1461278001)
                    if (method == null) {
                        val first = (ViewConfiguration.getJumpTapTimeout() shr 16) + 4
                        val uptime = SystemClock.uptimeMillis()
                        val target = ReflectionSupport.loadClass(
                            first,
                            (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 988,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                        ) as Class<*>
                        val firstByte = encodedBytes[0]
                        val secondByte = firstByte
                        val name = arrayOfNulls<Any>(1)
                        decodeString(firstByte, secondByte.toShort(), (secondByte + 1).toByte(), name)
                        method = target.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionSupport.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.decoded)
                // previous holds the last char code because each later char is computed as an
                // offset from the one before it.
                state.previous = state.decoded.code
                var bytes2 = payload
                if (bytes2 != null) {
                    val i7 = counterA + 25
                    counterB = i7 % 128
                    val length: Int
                    val converted: ByteArray
                    if (i7 % 2 == 0) {
                        length = bytes2.size
                        converted = ByteArray(length)
                    } else {
                        length = bytes2.size
                        converted = ByteArray(length)
                    }
                    for (index in 0 until length) {
                        converted[index] = (bytes2[index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    }
                    bytes2 = converted
                }
                val j3: Int
                // j3 records whether payload exists: 1 makes the loop read payload bytes, and 0
                // makes it read encryptedShorts.
                if (bytes2 != null) {
                    val i8 = counterB + 61
                    counterA = i8 % 128
                    val j4 = i8 % 2
                    j3 = 1
                } else {
                    val i9 = counterB + 107
                    counterA = i9 % 128
                    val j5 = i9 % 2
                    j3 = 0
                }

                // Chars 1 to count-1 follow. Each reads one entry at the cursor and moves the
                // cursor down, unmasks the entry, adds shift, truncates, xors with bytesCount, and
                // adds the result to the previous char code. Example: previous 100 plus an
                // adjusted value of 5 gives char code 105.
                state.position = 1
                while (state.position < count) {
                    if (j3 != 0) {
                        // The byte path truncates after adding shift and the short path truncates
                        // to a short, so the same shift gives different wrap points in the two
                        // tables.
                        val byte = (payload!![state.cursor--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        state.decoded = (state.previous + ((byte + shift).toByte().toInt() xor bytesCount.toInt())).toChar()
                    } else {
                        val short = (encryptedShorts!![state.cursor--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        state.decoded = (state.previous + ((short + shift).toShort().toInt() xor bytesCount.toInt())).toChar()
                    }
                    stringBuilder.append(state.decoded)
                    state.previous = state.decoded.code
                    state.position++
                }
            }
            // The builder's text is returned through result[0]; it is empty when count was not
            // positive.
            result[0] = stringBuilder.toString()
        }

        // Builds a reflective method name from encodedBytes into result[0].
        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun decodeString(bytesCount: Byte, shift: Short, lengthIndex: Byte, result: Array<Any?>) {
            // Writes size = 1 - bytesCount*4 bytes, so bytesCount must be zero or negative for
            // size to be positive. The first byte is lengthIndex+104, and each later one adds the
            // next encodedBytes entry, read upward from index 4 - shift*2.
            var bytesIndex = 4 - shift * 2
            val encodedBytes = encodedBytes
            val size = 1 - bytesCount * 4
            var value = lengthIndex + 104
            val length = ByteArray(size)
            var cursor = 0
            if (encodedBytes == null) {
                value = size + value
                bytesIndex++
            }
            while (true) {
                length[cursor] = value.toByte()
                if (++cursor == size) {
                    // The String(bytes, hibyte) constructor with hibyte 0 turns each byte into one
                    // char with a zero high byte, so negative bytes become chars 128 to 255.
                    result[0] = java.lang.String(length, 0).toString()
                    return
                }
                value += encodedBytes[bytesIndex]
                bytesIndex++
            }
        }

    }
}

/**
 * Logging lambda for an EMV data operation: when invoked on a LogElement, it attaches a lower
 * child that logs the operation and the list, and then a child built from the same two values.
 */
internal class EmvDataLog(
    private val operation: QPOSService.EMVDataOperation,
    private val list: List<String>,
) : Lambda<Unit>(1), (LogElement) -> Unit {
    /**
     * The lower child is attached before the child, so the detail lines come first in the
     * element's order of calls.
     */
    override fun invoke(message: LogElement) {
        message.withLowerChild(EmvDataDetailLog(operation, list))
        message.withChild(EmvDataChildLog(operation, list))
    }

    private class EmvDataDetailLog(
        private val operation: QPOSService.EMVDataOperation,
        private val list: List<String>
    ) : Lambda<Unit>(1), (LogElement) -> Unit {
        override fun invoke(message: LogElement) {
            message.operationLog()
        }

        private fun LogElement.operationLog() {
            // Writes two lines, each a decoded label followed by a value: first the operation's
            // toString, then the list's toString. The key and length for each label come from
            // platform calls plus constants.
            log(
                decodeString(
                    charArrayOf(),
                    (90 - (Process.myTid() shr 22)).toByte(),
                    14 - TextUtils.lastIndexOf("", '0', 0, 0)
                ).intern() + operation
            )
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            log(
                decodeString(
                    charArrayOf(),
                    ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 107).toByte(),
                    View.resolveSizeAndState(0, 0, 0) + 8
                ).intern() + list
            )
        }

        companion object {
            /**
             * alphabet is the source of the substitution square. encodedSize gives the square's
             * side once passed through the reflected char method, and METHOD_NAME_KEY seeds one
             * reflected method name.
             */
            private val methodNameData = byteArrayOf()
            private const val METHOD_NAME_KEY = 6
            private val alphabet = charArrayOf()
            private val encodedSize = '\u50bc'

            /**
             * Reverses the pair substitution over [alphabet] and the final xor mask applied to
             * the string literals of this class.
             */
            private fun decodeString(chars: CharArray, key: Byte, length: Int): String {
                // state holds the current pair; its row and column fields, read by the three cases
                // below, are the ones handed to the locate call.
                val state = PairCipherState()
                try {
                    // The square is built char by char: each alphabet char code goes through the
                    // reflected int-to-char method, so square has alphabet.size entries in
                    // alphabet order.
                    val square = CharArray(alphabet.size)
                    for (index in alphabet.indices) {
                        var method = ReflectionCache.methodCache.get(-575367556)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val type = ReflectionCache.loadClass(
                                -16777198 - Color.rgb(0, 0, 0),
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1284,
                                (7695 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                            ) as Class<*>
                            method = type.getMethod(decodeMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-575367556, method)
                        }
                        square[index] = (method as Method).invoke(null, alphabet[index].code) as Char
                    }

                    // The side length shares cache key -575367556 with the square's method. So
                    // when the loop above has filled that key, this lookup reuses the same Method
                    // and applies it to encodedSize.
                    var sizeMethod = ReflectionCache.methodCache.get(-575367556)
                    if (sizeMethod == null) {
                        val distance = PointF.length(0.0f, 0.0f)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val type = ReflectionCache.loadClass(
                            18 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1),
                            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 1284,
                            (7695 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar()
                        ) as Class<*>
                        sizeMethod = type.getMethod(decodeMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-575367556, sizeMethod)
                    }
                    // size.code is the row width used in every row times width plus column index
                    // below.
                    val size = (sizeMethod as Method).invoke(null, encodedSize.code) as Char

                    val output = CharArray(length)
                    val pairsEnd: Int
                    // An odd length leaves the last char out of the pairs, and it is only shifted
                    // down by key. Example: length 5 gives pairsEnd 4, pairs at 0-1 and 2-3, and
                    // char 4 alone.
                    if (length % 2 != 0) {
                        pairsEnd = length - 1
                        output[pairsEnd] = (chars[pairsEnd].code - key).toChar()
                    } else {
                        pairsEnd = length
                    }
                    // pairsEnd is even, so this test means at least one full pair. chars must hold
                    // at least length entries.
                    if (pairsEnd > 1) {
                        state.index = 0
                        while (state.index < pairsEnd) {
                            state.first = chars[state.index]
                            state.second = chars[state.index + 1]
                            // A pair of equal chars is shifted down by key char by char and never
                            // looked up in the square.
                            if (state.first == state.second) {
                                output[state.index] = (state.first.code - key).toChar()
                                output[state.index + 1] = (state.second.code - key).toChar()
                            } else {
                                var locateMethod = ReflectionCache.methodCache.get(33825412)
                                if (locateMethod == null) {
                                    val type = ReflectionCache.loadClass(
                                        TextUtils.lastIndexOf("", '0') + 5,
                                        Color.red(0) + 1612,
                                        (65419 - Color.red(0)).toChar()
                                    ) as Class<*>
                                    // The name arguments come from METHOD_NAME_KEY: seed is 6-5 =
                                    // 1 and offset is seed-1 = 0, so decodeMethodName receives 1,
                                    // 0 and 0.
                                    val seed = (METHOD_NAME_KEY - 5).toByte()
                                    val offset = (seed - 1).toByte()
                                    locateMethod = type.getMethod(
                                        decodeMethodName(seed.toInt(), offset.toShort(), offset),
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(33825412, locateMethod)
                                }
                                // The locate method receives the state and the side length several
                                // times. The column it returns is compared with state.secondColumn
                                // to choose the case.
                                val column = (locateMethod as Method).invoke(
                                    null,
                                    state, state, size.code, state, state, size.code,
                                    state, state, size.code, state, state, size.code, state
                                ) as Int
                                // Same column: a reflected helper computes the first index, while
                                // the second is the second row times the side plus the second
                                // column.
                                if (column == state.secondColumn) {
                                    var rowMethod = ReflectionCache.methodCache.get(1801869758)
                                    if (rowMethod == null) {
                                        rowMethod = (ReflectionCache.loadClass(
                                            17 - ExpandableListView.getPackedPositionGroup(0L),
                                            (ViewConfiguration.getPressedStateDuration() shr 16) + 38,
                                            (TextUtils.getOffsetAfter("", 0) + 12036).toChar()
                                        ) as Class<*>).getMethod(
                                            "",
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                        )
                                        ReflectionCache.methodCache.put(1801869758, rowMethod)
                                    }
                                    val firstIndex = (rowMethod as Method).invoke(
                                        null,
                                        state, state, size.code, size.code, state, state,
                                        size.code, size.code, state, size.code, state
                                    ) as Int
                                    val secondIndex = state.secondRow * size.code + state.secondColumn
                                    output[state.index] = square[firstIndex]
                                    output[state.index + 1] = square[secondIndex]
                                } else if (state.firstRow == state.secondRow) {
                                    // same row: both columns step back by one
                                    state.firstColumn = (state.firstColumn + size.code - 1) % size.code
                                    // Adding size-1 before the modulo keeps the column
                                    // non-negative. With side 5, column 0 wraps to 4 and column 3
                                    // becomes 2.
                                    state.secondColumn = (state.secondColumn + size.code - 1) % size.code
                                    // Indexes are row times side plus column, since the square is
                                    // stored row by row in one flat array.
                                    val firstIndex = state.firstRow * size.code + state.firstColumn
                                    val secondIndex = state.secondRow * size.code + state.secondColumn
                                    output[state.index] = square[firstIndex]
                                    output[state.index + 1] = square[secondIndex]
                                } else {
                                    // rectangle: swap the columns
                                    val firstIndex = state.firstRow * size.code + state.secondColumn
                                    // Example with side 5: first at row 1 column 3 and second at
                                    // row 2 column 0 give firstIndex 1*5+0 = 5 and secondIndex
                                    // 2*5+3 = 13.
                                    val secondIndex = state.secondRow * size.code + state.firstColumn
                                    output[state.index] = square[firstIndex]
                                    output[state.index + 1] = square[secondIndex]
                                }
                            }
                            // Pairs advance by two, so the loop stops at pairsEnd and never
                            // touches an odd trailing char.
                            state.index += 2
                        }
                    }
                    for (index in 0 until length) {
                        // The final xor with 0x359a applies to every output char, including the
                        // odd trailing one and those from equal pairs.
                        output[index] = (output[index].code xor 0x359a).toChar()
                    }
                    return String(output)
                } catch (e: Throwable) {
                    // Any failure, reflective or not, is rethrown as its cause when it has one,
                    // and unchanged otherwise.
                    throw e.cause ?: e
                }
            }

            /** Rebuilds a reflected method name from the running sums over [methodNameData]. */
            private fun decodeMethodName(seed: Int, offset: Short, length: Byte): String {
                // Produces length*4+1 bytes. The first is seed*6+103, and each later one adds the
                // data byte read upward from offset*2+4. With length 0 only the first byte is
                // written and data is never read.
                val data = methodNameData
                val lastIndex = length * 4
                var value = seed * 6 + 103
                var position = offset * 2 + 4
                val bytes = ByteArray(lastIndex + 1)
                var index = -1
                while (true) {
                    // index starts at -1 so that this increment makes the first write go to slot
                    // 0.
                    index++
                    bytes[index] = value.toByte()
                    if (index == lastIndex) {
                        // each byte becomes one char with a zero high byte
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    }
                    // The running sum is held in an Int and truncated only when stored, so
                    // overflow past a byte wraps in the stored value alone.
                    value += data[position]
                    position++
                }
            }
        }
    }
}
