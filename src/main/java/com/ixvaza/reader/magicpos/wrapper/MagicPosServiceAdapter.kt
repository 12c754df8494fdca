/*
 * Bridges the app's card-reader interface onto a MagicPosServiceWrapper: nearly every override
 * logs its inputs through LOG_CONTEXT and forwards one call, translating the app's trade-mode and
 * transaction-type enums into the reader's. init must run first: it accepts one listener, throws
 * AlreadyConnectedException for a second, and registers magicPosCallback with the handler so
 * reader events can flow back. finish undoes this so init can run again. connectBluetoothDevice
 * does its work later on that same handler. Nested function classes add log elements, and
 * ChildContext builds its log text at runtime from stored arrays through reflectively found helper
 * methods cached in ClassResolver.methodCache.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.os.Handler
import android.os.SystemClock
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.cps.model.model.BigDecimalMoney
import com.ixvaza.cps.model.model.MaterialCurrency
import com.ixvaza.cps.model.utils.MoneyConverter
import com.ixvaza.reader.gardazo.model.GardazoCardTradeMode
import com.ixvaza.reader.gardazo.model.GardazoNfcResult
import com.ixvaza.reader.gardazo.model.GardazoTransactionType
import com.ixvaza.reader.hardware.model.AlreadyConnectedException
import com.ixvaza.reader.hardware.model.TradeModeNotSupportedException
import com.ixvaza.reader.magicpos.hardware.IMagicPosService
import com.ixvaza.reader.pin.model.Pin
import support.PosService.EmvOption
import support.PosService.EmvUpdateType
import support.PosService.MagPosDeviceTradeMode
import support.PosService.TransactionType
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.LambdaBase as ArityFunction
import support.ClassResolver
import kotlin.Unit
import support.DecoderState

/**
 * One adapter owns one wrapper, converter and handler for its whole life; the listener slot is the
 * only state that changes between init and finish.
 */
internal class MagicPosServiceAdapter(
    internal val mposService: MagicPosServiceWrapper, logContextFactory: LogContextFactory,
    private val moneyConverter: MoneyConverter,
    internal val handler: Handler
) : IMagicPosService {
    /**
     * Fetched once per adapter at construction and reused by most methods and by magicPosCallback,
     * so every log entry from one adapter shares this context.
     */
    internal val LOG_CONTEXT = logContextFactory.getLogContext("", LogLevel.Info, "")
    /**
     * Null means no listener is registered; init sets it and refuses to overwrite it, and finish
     * clears it so init can be called again.
     */
    internal var mListener: IMagicPosService.Listener? = null

    /**
     * Maps the app's trade mode onto the reader's enum, then sets that mode on the wrapper and
     * starts card polling with the given timeout.
     */
    override fun waitForCard(tradeMode: GardazoCardTradeMode, timeout: Int) {
        val deviceTradeMode: MagPosDeviceTradeMode
        when (tradeMode) {
            GardazoCardTradeMode.SWIPE_TAP_INSERT_CARD -> {
                deviceTradeMode = MagPosDeviceTradeMode.SWIPE_TAP_INSERT_CARD
            }
            GardazoCardTradeMode.SWIPE_INSERT_CARD -> {
                deviceTradeMode = MagPosDeviceTradeMode.SWIPE_INSERT_CARD
            }
            GardazoCardTradeMode.ONLY_SWIPE_CARD -> {
                deviceTradeMode = MagPosDeviceTradeMode.ONLY_SWIPE_CARD
            }
            GardazoCardTradeMode.ONLY_INSERT_CARD -> {
                deviceTradeMode = MagPosDeviceTradeMode.ONLY_INSERT_CARD
            }
            GardazoCardTradeMode.ONLY_TAP_CARD -> {
                deviceTradeMode = MagPosDeviceTradeMode.ONLY_TAP_CARD
            }
            else -> {
                // Any GardazoCardTradeMode value outside the five handled ones throws here, before
                // anything is logged or sent to the reader, so the wrapper keeps its previous
                // trade mode.
                throw TradeModeNotSupportedException("" + tradeMode + "")
            }
        }
        // Logging happens after the mapping so the entry records both the app's mode and the
        // device mode actually sent.
        LOG_CONTEXT.start("") {
            log(tradeMode.toString())
            log(timeout.toString())
            log(deviceTradeMode.toString())
        }
        // The trade mode is set before doPollCard is called; the timeout is passed through
        // unchanged.
        mposService.setCardTradeMode(deviceTradeMode)
        mposService.doPollCard(timeout)
    }

    // The reader's callbacks reach the listener through MagicPosServiceAdapterCallback.
    internal val magicPosCallback = MagicPosServiceAdapterCallback(this, LOG_CONTEXT)

    /**
     * Logs the key string as given, then hands it to the wrapper unchanged.
     */
    override fun updateWorkKey(workKey: String) {
        LOG_CONTEXT.start("") {
            log(workKey)
        }
        mposService.updateWorkKey(workKey)
    }

    /**
     * Only the firmware length is logged, not its bytes, together with the file name.
     */
    override fun updateFirmwareWithFile(firmware: ByteArray, fileName: String) {
        LOG_CONTEXT.start(
            ""
        ) {
            log(firmware.size.toString())
            log(fileName)
        }
        mposService.updatePosFirmware(firmware, fileName)
    }

    /**
     * The folder name is logged and then passed through to the wrapper as is.
     */
    override fun updateEmvConfigurationWithFiles(foldername: String) {
        LOG_CONTEXT.start(
            ""
        ) { log(foldername) }
        mposService.updateTerminalEmvConfig(foldername)
    }

    /**
     * Sends one updateEmvAPP call per file, in list order and all with the same emvType; an empty
     * list is logged but sends nothing to the reader.
     */
    override fun updateEmvAPP(emvType: EmvUpdateType, files: List<String>) {
        LOG_CONTEXT.start("") {
            log(emvType.toString())
            log(files.toString())
        }
        for (file in files) {
            mposService.updateEmvAPP(emvType, file)
        }
    }

    /**
     * Starts EMV processing on the reader by calling doEmvApp with the START option.
     */
    override fun startEmv() {
        LOG_CONTEXT.start("") { log("") }
        mposService.doEmvApp(EmvOption.START)
    }

    /**
     * Tells the wrapper whether the EMV server connection is up; the flag is passed through
     * unchanged.
     */
    override fun setEmvServerConnected(isConnected: Boolean) {
        LOG_CONTEXT.start("") { log(isConnected.toString()) }
        mposService.isServerConnected(isConnected)
    }

    /**
     * Passes the final confirmation flag to the wrapper's finalConfirm.
     */
    override fun setEmvFinalConfirm(confirmed: Boolean) {
        LOG_CONTEXT.start("") { log(confirmed.toString()) }
        mposService.finalConfirm(confirmed)
    }

    /**
     * Maps the transaction type, derives the decimal-point flag from the currency exponent,
     * formats the amount, then sends the flag and the amount to the reader in that order.
     */
    override fun setAmount(
        postAmount: BigDecimalMoney,
        transactionType: GardazoTransactionType
    ) {
        val mposTrxType: TransactionType
        val currency = postAmount.currency
        // There is no else branch, so mposTrxType is definitely assigned only because the branches
        // cover every GardazoTransactionType value; adding a value to that enum stops this from
        // compiling until a branch is added here.
        when (transactionType) {
            GardazoTransactionType.Goods -> {
                mposTrxType = TransactionType.GOODS
            }
            GardazoTransactionType.Services -> {
                mposTrxType = TransactionType.SERVICES
            }
            GardazoTransactionType.Cash -> {
                mposTrxType = TransactionType.CASH
            }
            GardazoTransactionType.Cashback -> {
                mposTrxType = TransactionType.CASHBACK
            }
            GardazoTransactionType.Inquiry -> {
                mposTrxType = TransactionType.INQUIRY
            }
            GardazoTransactionType.Transfer -> {
                mposTrxType = TransactionType.TRANSFER
            }
            GardazoTransactionType.Admin -> {
                mposTrxType = TransactionType.ADMIN
            }
            GardazoTransactionType.CashDeposit -> {
                mposTrxType = TransactionType.CASHDEPOSIT
            }
            GardazoTransactionType.Payment -> {
                mposTrxType = TransactionType.PAYMENT
            }
            GardazoTransactionType.PublicBankOfChinaLOG -> {
                mposTrxType = TransactionType.PBOCLOG
            }
            GardazoTransactionType.Sale -> {
                mposTrxType = TransactionType.SALE
            }
            GardazoTransactionType.Preuth -> {
                mposTrxType = TransactionType.PREAUTH
            }
            GardazoTransactionType.UpdatePin -> {
                mposTrxType = TransactionType.UPDATE_PIN
            }
            GardazoTransactionType.Refund -> {
                mposTrxType = TransactionType.REFUND
            }
            GardazoTransactionType.ECQ_DesignatedLoad -> {
                mposTrxType = TransactionType.ECQ_DESIGNATED_LOAD
            }
            GardazoTransactionType.ECQ_UndesignatedLoad -> {
                mposTrxType = TransactionType.ECQ_UNDESIGNATED_LOAD
            }
            GardazoTransactionType.ECQ_CashLoad -> {
                mposTrxType = TransactionType.ECQ_CASH_LOAD
            }
            GardazoTransactionType.ECQ_CashLoadVoid -> {
                mposTrxType = TransactionType.ECQ_CASH_LOAD_VOID
            }
            GardazoTransactionType.ECQ_InquireLog -> {
                mposTrxType = TransactionType.ECQ_INQUIRE_LOG
            }
        }
        // True only when the currency exponent is exactly TWO; every other exponent gives false.
        val amountBelow100 = currency.exponent == MaterialCurrency.Exponent.TWO
        // The amount goes to the reader as a string produced by convertAmount, not as a number.
        val amountString = convertAmount(postAmount)
        LOG_CONTEXT.start("") {
            log(postAmount.toString())
            log(transactionType.toString())
            log(amountBelow100.toString())
            log(amountString)
        }
        // The decimal-point flag is sent before the amount. The second argument of setAmount is
        // fixed, and the currency's code is passed as the currency.
        mposService.setAmountPoint(amountBelow100)
        mposService.setAmount(amountString, "", currency.code, mposTrxType)
    }

    /**
     * Formats the money through moneyConverter, then applies a case-sensitive replace to the
     * result before it goes to the reader.
     */
    private fun convertAmount(postAmount: BigDecimalMoney): String {
        val currencyAmount = moneyConverter.convertToString(postAmount)
        return currencyAmount.replace(
            "",
            "",
            false
        )
    }

    /**
     * Only the context is logged, never the PIN; the Pin object is forwarded unchanged.
     */
    override fun sendPin(pin: Pin) {
        LOG_CONTEXT.start("")
        mposService.sendPin(pin)
    }

    /**
     * Logs the TLV string and forwards it unchanged as the online processing result.
     */
    override fun sendOnlineResult(tlv: String) {
        LOG_CONTEXT.start("") { log(tlv) }
        mposService.sendOnlineProcessResult(
            tlv
        )
    }

    /**
     * The position is forwarded unchanged, with no range check in this method.
     */
    override fun selectEmvApp(position: Int) {
        LOG_CONTEXT.start("") { log(position.toString()) }
        mposService.selectEmvApp(
            position
        )
    }

    /**
     * Calls resetPosStatus up to nine times and stops at the first true result. If all nine return
     * false, the method still returns normally, with nothing logged and no exception.
     */
    override fun reset() {
        // Up to nine attempts, stopping at the first successful reset
        for (i in 0 until 9) {
            if (!mposService.resetPosStatus()) {
                continue
            }
            break
        }
    }

    /**
     * Returns the wrapper's isCardExist result directly.
     */
    override fun isCardExist(timeout: Int): Boolean {
        LOG_CONTEXT.start("") { log("") }
        return mposService.isCardExist()
    }

    /**
     * Only closes the Bluetooth link; the listener and the wrapper context stay registered until
     * finish.
     */
    override fun disconnect() {
        LOG_CONTEXT.start("") { log("") }
        mposService.disconnectBT()
    }

    /**
     * Registers the listener and wires the wrapper to magicPosCallback on the handler; a second
     * call without finish throws.
     */
    override fun init(listener: IMagicPosService.Listener) {
        LOG_CONTEXT.start("") { log(listener.toString()) }
        // The guard runs before assignment, so a rejected second call leaves the first listener in
        // place and is logged before the exception.
        if (mListener != null) {
            LOG_CONTEXT.withChild { log("") }
            throw AlreadyConnectedException()
        }
        mListener = listener
        LOG_CONTEXT.withChild {
            log("")
            log("")
            withLowerChild { AdapterLogAction(this@MagicPosServiceAdapter)(this) }
        }
        // The wrapper context is set before the listener and handler are attached; finish clears
        // them in the reverse order.
        mposService.setContext()
        mposService.initListener(handler, magicPosCallback)
    }

    /**
     * Logs right away but posts the work to the handler, so this returns before the connection
     * attempt starts. The attempt clears the Bluetooth buffer first and then connects with fixed
     * arguments ahead of the device name.
     */
    override fun connectBluetoothDevice(deviceName: String) {
        LOG_CONTEXT.start("") { log(deviceName) }
        handler.post {
            mposService.clearBluetoothBuffer()
            mposService.connectBluetoothDevice(false, 10, 1, deviceName)
        }
    }

    /**
     * Clears mListener first, so a later init is accepted, then detaches the wrapper's listener
     * and clears its context, reversing init.
     */
    override fun finish() {
        LOG_CONTEXT.start("") { log("") }
        mListener = null
        mposService.initListener(null)
        mposService.cleanContext()
    }

    /**
     * Returns nothing itself; it only triggers getMposInfo on the wrapper.
     */
    override fun getPosInfo() {
        LOG_CONTEXT.start("") { log("") }
        mposService.getMposInfo()
    }

    /**
     * Always throws UnsupportedOperationException.
     */
    override fun getPosId() {
        throw UnsupportedOperationException()
    }

    /**
     * Reads ICC tags from the wrapper and fills only the sixth and seventh constructor arguments
     * of GardazoNfcResult from two lookups on that result; every other field is null. A result is
     * always built, so this never returns null.
     */
    override fun getNfcRefundTerminationResult(): GardazoNfcResult? {
        val iccTag = mposService.getICCTag(1, "")
        val lengthStr = iccTag.get("")
        return GardazoNfcResult(
            null, null, null, null, null, iccTag.get(""),
            lengthStr, null, null, null, null, null, null
        )
    }

    companion object {
        const val DECLINED_TAGS =
            ""
    }

    /**
     * A one-argument function that adds two nested entries to a LogElement, passing its flag on to
     * both.
     */
    internal class ReaderLogContext internal constructor(private val flag: Boolean) : ArityFunction(1),
        Function1<Any?, Any?> {

        override fun invoke(p1: Any?): Any? {
            // The cast makes any argument that is not a LogElement fail with ClassCastException.
            val element = p1 as LogElement
            // The lower child is added before the child, and the child's content is filled in by
            // ChildContext with the same flag.
            element.withLowerChild(LowerChildContext(flag))
            element.withChild { ChildContext(flag)(this) }
            return Unit
        }

        /**
         * Logs text built at runtime by decodeString, then adds a ChildLowerContext, while
         * stepping counters kept in its companion and shared by every instance.
         */
        internal class ChildContext internal constructor(private val flag: Boolean) : ArityFunction(1),
            Function1<Any?, Any?> {

            /**
             * Each counter update is taken modulo 128, so the counters stay within 0 to 127. For
             * example, with invokeCounter at 0, invokeStep is 95, so invokeSeed becomes 95.
             */
            override fun invoke(p1: Any?): Any? {
                val parity = 2 % 2
                val invokeStep = invokeCounter + 95
                invokeSeed = invokeStep % 128
                val invokeParity = invokeStep % 2
                configure(p1 as LogElement)
                val result = Unit
                val returnStep = invokeSeed + 99
                // The return step uses invokeSeed as configure left it. From invokeCounter 0,
                // configure sets invokeSeed to 81, so returnStep is 180 and invokeCounter becomes
                // 52.
                invokeCounter = returnStep % 128
                val returnParity = returnStep % 2
                return result
            }

            /**
             * Builds the five decodeString arguments from Android framework statics, logs the
             * resulting text as a new entry, then adds a lower child.
             */
            private fun configure(element: LogElement) {
                val parity = 2 % 2
                val shift = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort()
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val lengthSeed = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) - 65
                val builderSeed = -504846475 - View.resolveSizeAndState(0, 0, 0)
                val mask = TextUtils.getCapsMode("", 0, 0).toByte()
                val offset = 840762233 - View.resolveSizeAndState(0, 0, 0)
                val out = arrayOfNulls<Any>(1)
                decodeString(shift, lengthSeed, builderSeed, mask, offset, out)
                // The text is interned before logging, so equal results share one String instance.
                element.log((out[0] as String).intern())
                element.withLowerChild(ChildLowerContext(flag))
                val step = invokeCounter + 81
                invokeSeed = step % 128
                // Throws after the logging when invokeCounter + 81 is even. On the first call
                // invokeCounter is 0, so step is 81, which is odd, and nothing is thrown.
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
            }

            companion object {
                /**
                 * All decoding state lives in this companion, so every ChildContext instance reads
                 * and updates the same arrays, keys and counters.
                 */
                private var encodedShorts: ShortArray? = null
                private val nameBytes = byteArrayOf()
                private const val NAME_KEY = 51
                private var decodeCounter = 0
                private var decodeSeed = 1
                private var invokeCounter = 0
                private var invokeSeed = 1
                private var offsetKey = -571747513
                private var lengthKey = 269037474
                private var encodedBytes: ByteArray? = byteArrayOf()
                private var builderKey = 236877582

                // Decodes an obfuscated string constant into out[0], resolving its helpers reflectively.
                private fun decodeString(
                    shift: Short,
                    lengthSeed: Int,
                    builderSeed: Int,
                    mask: Byte,
                    offset: Int,
                    out: Array<Any?>
                ) {
                    // Obtains a length from a reflected two-int helper. When that length is -1, it
                    // recomputes the length from encodedBytes or encodedShorts. It then emits
                    // length chars into out[0], each derived from the one before it.
                    val parity = 2 % 2
                    val state = DecoderState()
                    val builder = StringBuilder()
                    val lengthKeyValue = lengthKey
                    var length = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = lengthKeyValue
                        args[0] = lengthSeed
                        // The Method is cached in ClassResolver.methodCache under a fixed key, so
                        // class and name resolution only run on the first miss. The same key is
                        // reused below for the same helper.
                        var method = ClassResolver.methodCache.get(-1932739849)
                        if (method == null) {
                            val classSeed = AndroidCharacter.getMirror('0').code - 44
                            val classIndex = 1636 - KeyEvent.getDeadChar(0, 0)
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val resolved = ClassResolver.resolveClass(
                                classSeed, classIndex,
                                (30707 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(first.toShort(), second, second.toShort(), nameOut)
                            method = resolved.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ClassResolver.methodCache.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target, so the cause is
                        // rethrown to surface the original error; a throwable without a cause is
                        // rethrown as is.
                        throw e.cause ?: e
                    }
                    val encrypted: Int
                    // Only the value -1 selects the recomputation path. It also sets encrypted to
                    // 1, which adds one to the starting position further down.
                    if (length == -1) {
                        val step = decodeSeed + 51
                        decodeCounter = step % 128
                        val stepParity = step % 2
                        encrypted = 1
                    } else {
                        encrypted = 0
                    }
                    if (encrypted != 0) {
                        // Each byte goes through a second cached helper into a fresh array held
                        // only in the local variable; the encodedBytes field itself is not
                        // changed.
                        var encoded = encodedBytes
                        if (encoded != null) {
                            val size = encoded.size
                            val decoded = ByteArray(size)
                            for (index in 0 until size) {
                                val step = decodeSeed + 57
                                decodeCounter = step % 128
                                val stepParity = step % 2
                                val source = encoded[index]
                                val byteValue = try {
                                    val args = arrayOf<Any?>(source.toInt())
                                    var method = ClassResolver.methodCache.get(-553899606)
                                    if (method == null) {
                                        val resolved = ClassResolver.resolveClass(
                                            68 - AndroidCharacter.getMirror('0').code,
                                            1303 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                            (View.combineMeasuredStates(0, 0) + 50760).toChar()
                                        ) as Class<*>
                                        val first = (NAME_KEY and 0xe).toByte()
                                        val second = (first - 2).toByte()
                                        val nameOut = arrayOfNulls<Any>(1)
                                        decodeName(first.toShort(), second, second.toShort(), nameOut)
                                        method = resolved.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                        ClassResolver.methodCache.put(-553899606, method)
                                    }
                                    (method as Method).invoke(null, *args) as Byte
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                decoded[index] = byteValue
                            }
                            encoded = decoded
                        }
                        // With byte data present, the length comes from encodedBytes at an index
                        // returned by the helper, using one of two formulas chosen by the parity
                        // of decodeSeed + 95; otherwise it is read from encodedShorts.
                        if (encoded != null) {
                            val step = decodeSeed + 95
                            decodeCounter = step % 128
                            val computed: Int
                            if (step % 2 != 0) {
                                val staticBytes = encodedBytes
                                val offsetKeyValue = offsetKey
                                val index = try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = offsetKeyValue
                                    args[0] = offset
                                    var method = ClassResolver.methodCache.get(-1932739849)
                                    if (method == null) {
                                        val resolved = ClassResolver.resolveClass(
                                            4 - (ViewConfiguration.getTapTimeout() shr 16),
                                            1636 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                            ((ViewConfiguration.getLongPressTimeout() shr 16) + 30707).toChar()
                                        ) as Class<*>
                                        val first: Byte = 0
                                        val second: Byte = first
                                        val nameOut = arrayOfNulls<Any>(1)
                                        decodeName(first.toShort(), second, second.toShort(), nameOut)
                                        method = resolved.getMethod(
                                            nameOut[0] as String,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                        )
                                        ClassResolver.methodCache.put(-1932739849, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                computed = (staticBytes!![index].toLong() and 0x38ded71b10092fc0L).toInt().toByte() *
                                        (lengthKey % 4097949222186856384L).toInt()
                            } else {
                                val staticBytes = encodedBytes
                                val offsetKeyValue = offsetKey
                                val index = try {
                                    val args = arrayOfNulls<Any>(2)
                                    args[1] = offsetKeyValue
                                    args[0] = offset
                                    var method = ClassResolver.methodCache.get(-1932739849)
                                    if (method == null) {
                                        val resolved = ClassResolver.resolveClass(
                                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4,
                                            View.resolveSizeAndState(0, 0, 0) + 1636,
                                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 30707).toChar()
                                        ) as Class<*>
                                        val first: Byte = 0
                                        val second: Byte = first
                                        val nameOut = arrayOfNulls<Any>(1)
                                        decodeName(first.toShort(), second, second.toShort(), nameOut)
                                        method = resolved.getMethod(
                                            nameOut[0] as String,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                        )
                                        ClassResolver.methodCache.put(-1932739849, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                computed = (staticBytes!![index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                                        (lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()
                            }
                            // The result is truncated to a byte, so the length falls in -128 to
                            // 127.
                            length = computed.toByte().toInt()
                        } else {
                            length = ((encodedShorts!![offset + (offsetKey.toLong() xor 0x38ded71b10092fc0L).toInt()]
                                .toLong() xor 0x38ded71b10092fc0L).toInt().toShort() +
                                    (lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                        }
                    }
                    // A length of zero or less skips all appending, so out[0] receives an empty
                    // string.
                    if (length > 0) {
                        // Sets the index of the first stored element to read; the loop below reads
                        // downward from it.
                        state.position = offset + length - 2 + (offsetKey.toLong() xor 0x38ded71b10092fc0L).toInt() + encrypted
                        val builderKeyValue = builderKey
                        val appended = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = builder
                            args[2] = builderKeyValue
                            args[1] = builderSeed
                            args[0] = state
                            // A third cached helper takes the state, two ints and the builder. Its
                            // return value, cast to StringBuilder, receives the first char.
                            var method = ClassResolver.methodCache.get(1461278001)
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val resolved = ClassResolver.resolveClass(
                                    5 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                    990 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                    View.MeasureSpec.getMode(0).toChar()
                                ) as Class<*>
                                val first = (NAME_KEY and 5).toByte()
                                val second = (first - 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(first.toShort(), second, second.toShort(), nameOut)
                                method = resolved.getMethod(
                                    nameOut[0] as String, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                                )
                                ClassResolver.methodCache.put(1461278001, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        (appended as StringBuilder).append(state.current)
                        // Each later char is computed from the previous one, so previous must be
                        // set before the loop starts.
                        state.previous = state.current
                        var encoded = encodedBytes
                        if (encoded != null) {
                            val step = decodeCounter + 1
                            decodeSeed = step % 128
                            val size: Int
                            val decoded: ByteArray
                            var index: Int
                            if (step % 2 == 0) {
                                size = encoded.size
                                decoded = ByteArray(size)
                                index = 1
                            } else {
                                size = encoded.size
                                decoded = ByteArray(size)
                                index = 0
                            }
                            while (index < size) {
                                val loopStep = decodeCounter + 103
                                decodeSeed = loopStep % 128
                                if (loopStep % 2 == 0) {
                                    decoded[index] = (encoded[index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                                    continue
                                }
                                decoded[index] = (encoded[index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                                index++
                            }
                            encoded = decoded
                        }
                        // useBytes is 1 when encodedBytes is non-null; it selects whether the loop
                        // reads bytes or shorts.
                        val useBytes: Int
                        if (encoded != null) {
                            val step = decodeCounter + 53
                            decodeSeed = step % 128
                            val stepParity = step % 2
                            useBytes = 1
                        } else {
                            useBytes = 0
                        }
                        // count starts at 1 because one char was already appended, so a length of
                        // 3 adds two more chars in the loop, three in total.
                        state.count = 1
                        while (state.count < length) {
                            if (useBytes != 0) {
                                val value = (encodedBytes!![state.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                                // The new char is the previous char's code plus (value + shift),
                                // truncated to a byte and xored with mask. For example, if
                                // previous is 65, the truncated sum is 3 and mask is 0, the result
                                // is 68.
                                state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                            } else {
                                val value = (encodedShorts!![state.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                                state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                            }
                            builder.append(state.current)
                            state.previous = state.current
                            state.count++
                        }
                    }
                    // The result is always written, even when nothing was appended.
                    out[0] = builder.toString()
                }

                // Rebuilds a reflective method name from the seed table into out[0].
                private fun decodeName(start: Short, step: Byte, size: Short, out: Array<Any?>) {
                    // Produces 1 - 2 * size bytes. The first byte is start + 104, and each later
                    // byte adds the next table entry, starting at index 4 - 3 * step. With size 0
                    // only one byte is written and the table is never read.
                    var value = start + 104
                    val length = 1 - size * 2
                    var position = 4 - step * 3
                    val table = nameBytes
                    val result = ByteArray(length)
                    var index: Int
                    if (table == null) {
                        value += position
                        position++
                        index = 0
                    } else {
                        index = 0
                    }
                    while (true) {
                        val next = index + 1
                        result[index] = value.toByte()
                        if (next == length) {
                            // This String constructor takes a high byte; with 0 each char equals
                            // its byte value from 0 to 255, so no charset is involved.
                            out[0] = java.lang.String(result, 0).toString()
                            return
                        }
                        value += table[position]
                        position++
                        index = next
                    }
                }
            }
        }
    }
}
