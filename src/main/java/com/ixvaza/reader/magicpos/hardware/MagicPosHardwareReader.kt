/*
 * Adapts a MagicPos card reader service to the HardwareReader interface by turning its callback
 * events into LiveData operations. Request methods send a command to IMagicPosService and return a
 * LiveData that is either finished at once or held in OperationsHelperGardazo under the ReadCard,
 * UpdateConfiguration or UpdateFirmware key. The inner MagicPosCallbackImpl later completes that
 * LiveData with a success or an error. The request side and the callbacks share the pending
 * connection, the pending-info flag, the last request, the card waiting for an online answer, the
 * offered EMV apps and the fallback flag. The nested log actions build configuration and sensitive
 * log lines whose text is decoded at run time through helper methods that are loaded by
 * reflection.
 */
package com.ixvaza.reader.magicpos.hardware

import android.media.AudioTrack
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.model.checkout.model.bankCard.EncryptedData
import com.ixvaza.cps.model.model.transaction.TransactionType
import com.ixvaza.cps.model.model.transaction.card.EmvApp
import com.ixvaza.cps.model.model.transaction.online.ServerTlvResponse
import com.ixvaza.cps.others.tlv.Tlv
import com.ixvaza.cps.others.tlv.TlvHelper
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.postError
import com.ixvaza.cps.utils.operations.postSuccess
import com.ixvaza.reader.gardazo.GardazoError
import com.ixvaza.reader.gardazo.GardazoErrorType
import com.ixvaza.reader.gardazo.GardazoHardwareReader.GardazoCardResultOperation.ReadCard
import com.ixvaza.reader.gardazo.GardazoHardwareReader.GardazoEventOperation.UpdateConfiguration
import com.ixvaza.reader.gardazo.GardazoHardwareReader.GardazoEventOperation.UpdateFirmware
import com.ixvaza.reader.gardazo.model.*
import com.ixvaza.reader.hardware.HardwareReader
import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.reader.model.card.EmvAppIndexed
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.card.TransactionCard
import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.device.ReaderModel
import com.ixvaza.reader.model.device.ScanData
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import com.ixvaza.reader.reader.ReaderTransactionRequest
import kotlinx.coroutines.launch
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.others.dates.Clock
import com.ixvaza.reader.gardazo.GardazoHardwareReader
import com.ixvaza.reader.pin.PinProvider
import kotlinx.coroutines.CoroutineScope
import com.ixvaza.reader.magicpos.configuration.MagicPosConfig
import java.lang.reflect.Method
import support.BlockCipherState
import support.DecoderRegistry
import support.StreamCipherState

/**
 * Receives the service that talks to the device, a clock for card timestamps, a PIN provider that
 * is asked when the device requests a PIN, and a coroutine scope for the configuration jobs. The
 * same instance is used both to issue commands and, through its inner callback, to finish them.
 */
internal class MagicPosHardwareReader(
    internal val mMagicPosService: IMagicPosService,
    private val clock: Clock,
    private val pinProvider: PinProvider,
    private val scope: CoroutineScope,
    logContextFactory: LogContextFactory,
) : HardwareReader {
    /**
     * Configuration requests attach their log lines as children of this context.
     */
    internal val logContext: LogContext = logContextFactory.getLogContext("MagicPosHardwareReader", LogLevel.Info)

    /** The operations this reader has in course. */
    internal val mOperationHelper = GardazoHardwareReader.OperationsHelperGardazo()

    /**
     * connectToDevice registers this one callback instance with the service each time it connects.
     */
    private val callback = MagicPosCallbackImpl()
    /**
     * Holds the caller's connect LiveData only until the first onConnected, onDisconnected or
     * onError. Each of these posts to it and then sets it to null, so a connect result is
     * delivered at most once.
     */
    private var connection: MutableLiveData<Operation<ReaderError, Unit>>? = null
    /**
     * Is true between onConnected asking for the device info and the answer arriving. onError
     * posts the error to info only while this flag is true, so a later error does not overwrite
     * info that was already received.
     */
    private var infoPending = false
    /**
     * Stored by startReaderTransaction so that tryAgain can wait for a card again with the same
     * read modes and timeout.
     */
    private var lastRequest: ReaderTransactionRequest? = null
    /**
     * The chip card sent online by onEmvRequestOnlineProcess. An Approved final result becomes an
     * online approval only when this is set. Otherwise it is reported as EmvApprovedOffline.
     * startReaderTransaction clears it so a card from an earlier transaction cannot be approved.
     */
    private var onlineCard: TransactionCard.Emv? = null
    /**
     * The app list last offered by the card, with each app's position in the list.
     * continueEmvProcessWithApp turns the chosen app back into that position.
     */
    private var emvApps: List<EmvAppIndexed> = emptyList()
    /**
     * Set by a Fallback final result and copied into the next swiped card, then reset. Only the
     * first swipe after a fallback is marked.
     */
    private var isFallback = false

    /** The info of the connected reader: asked for on each connection, kept until the next one. */
    override val info = MutableLiveData<Operation<ReaderError, ReaderInfo>>()

    /**
     * Returns a Loading LiveData that onConnected, onDisconnected or onError finishes later. info
     * is reset to Loading here so that readers of info do not see the previous device's data. The
     * listener has to be set with init before the Bluetooth connect starts, or the connection
     * events would have no receiver.
     */
    override fun connectToDevice(scanData: ScanData): LiveData<Operation<ReaderError, Unit>> =
        MutableLiveData<Operation<ReaderError, Unit>>(Operation.Loading()).also {
            connection = it
            info.postValue(Operation.Loading())
            mMagicPosService.init(callback)
            mMagicPosService.connectBluetoothDevice(scanData.name)
        }

    // The MagicPos takes its terminal configuration from the EMV files (configureEmvWithFiles).
    override fun prepareForProcessing(configuration: ReaderConfiguration): LiveData<Operation<ReaderError, Unit>> =
        MutableLiveData(Operation.Success(Unit))

    /**
     * The connection field is cleared before disconnecting, so an onDisconnected caused by this
     * call finds no pending connect LiveData to fail. Success is returned at once, without waiting
     * for the device.
     */
    override fun disconnect(): LiveData<Operation<ReaderError, Unit>> {
        connection = null
        mMagicPosService.disconnect()
        mMagicPosService.finish()
        return MutableLiveData(Operation.Success(Unit))
    }

    /**
     * TransactionType.Sale maps to Goods, and every other transaction type maps to Refund. The
     * amount is set before the wait so the device has it when a card is presented.
     */
    override fun startReaderTransaction(operation: ReaderTransactionRequest): LiveData<Operation<ReaderError, ReadCardResult>> {
        onlineCard = null
        lastRequest = operation
        val type = if (operation.getTransactionType() == TransactionType.Sale) GardazoTransactionType.Goods else GardazoTransactionType.Refund
        mMagicPosService.setAmount(operation.getAmount(), type)
        return waitForCard(operation)
    }

    /**
     * The ReadCard LiveData is taken before the device is told to wait, so that a card callback
     * arriving quickly still finds a receiver. The device is then told which ways of reading a
     * card to accept and how long to wait.
     */
    private fun waitForCard(request: ReaderTransactionRequest): LiveData<Operation<ReaderError, ReadCardResult>> {
        val result = mOperationHelper.getOperationCardResult(ReadCard)
        val swipe = request.hasReadMode(CardReadMode.Swipe)
        val chip = request.hasReadMode(CardReadMode.Chip)
        val nfc = request.hasReadMode(CardReadMode.Nfc)
        // NFC together with either of the other modes selects SWIPE_TAP_INSERT_CARD, for example
        // NFC plus chip without swipe. NFC alone falls to ONLY_TAP_CARD, and so does a request
        // with no read mode at all.
        val tradeMode = when {
            nfc && (swipe || chip) -> GardazoCardTradeMode.SWIPE_TAP_INSERT_CARD
            swipe && chip -> GardazoCardTradeMode.SWIPE_INSERT_CARD
            swipe -> GardazoCardTradeMode.ONLY_SWIPE_CARD
            chip -> GardazoCardTradeMode.ONLY_INSERT_CARD
            else -> GardazoCardTradeMode.ONLY_TAP_CARD
        }
        // The timeout is converted from milliseconds to whole seconds by truncation: 30500 becomes
        // 30, and anything under 1000 becomes 0.
        mMagicPosService.waitForCard(tradeMode, (request.getTimeout() / 1000).toInt())
        return result
    }

    /**
     * When no transaction was started before, there is no request to repeat, and the call returns
     * InvalidOperationForCurrentState without contacting the device.
     */
    override fun tryAgain(): LiveData<Operation<ReaderError, ReadCardResult>> = lastRequest?.let { waitForCard(it) }
        ?: MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.InvalidOperationForCurrentState)))

    // The MagicPos asks for the PIN itself (onRequestSetPin) and hands it in with the swipe data.
    override fun requestSwipePin(swipe: ReadCardResult.Swipe): LiveData<Operation<ReaderError, ReadCardResult>> =
        MutableLiveData(if (swipe.hasPinData) Operation.Success(swipe) else Operation.Error(ReaderError(ReaderErrorType.PinNotSupported)))

    /**
     * Returns the NFC result the device kept after termination as a card that must go online,
     * stamped with the current time. When the service has no such result, the call fails with
     * NfcError.
     */
    override fun readNfcCardTerminated(): LiveData<Operation<ReaderError, ReadCardResult>> {
        val nfc = mMagicPosService.getNfcRefundTerminationResult()
            ?: return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.NfcError)))
        return MutableLiveData(Operation.Success(ReadCardResult.Emv.Nfc.MustGoOnline(nfcCard(nfc), clock.getDateTime())))
    }

    /**
     * After onChipInserted has finished the previous ReadCard LiveData, this takes a new one
     * before starting EMV. The next chip callback (app selection, online request or final result)
     * completes it.
     */
    override fun startChipEmv(): LiveData<Operation<ReaderError, ReadCardResult>> =
        mOperationHelper.getOperationCardResult(ReadCard).also { mMagicPosService.startEmv() }

    /**
     * Matches the chosen app by its app field against the offered list, for example choosing "B"
     * from ["A","B"] sends 1. When no offered app matches, indexOfFirst gives -1, and that value
     * is sent as it is.
     */
    override fun continueEmvProcessWithApp(app: EmvApp): LiveData<Operation<ReaderError, ReadCardResult>> =
        mOperationHelper.getOperationCardResult(ReadCard).also {
            mMagicPosService.selectEmvApp(emvApps.indexOfFirst { offered -> offered.app == app.app })
        }

    /**
     * Sends the server TLV to the card and then waits on ReadCard for onEmvTransactionFinalResult
     * or the declined callback.
     */
    override fun continueChipProcessWithOnlineResult(serverTlvResponse: ServerTlvResponse): LiveData<Operation<ReaderError, ReadCardResult>> =
        mOperationHelper.getOperationCardResult(ReadCard).also { mMagicPosService.sendOnlineResult(serverTlvResponse.tlv) }

    /**
     * Unlike the chip path, this does not wait for a device answer. Success is returned as soon as
     * the TLV is sent.
     */
    override fun continueNfcProcessWithOnlineResult(serverTlvResponse: ServerTlvResponse): LiveData<Operation<ReaderError, Unit>> {
        mMagicPosService.sendOnlineResult(serverTlvResponse.tlv)
        return MutableLiveData(Operation.Success(Unit))
    }

    override fun stopEmv(): LiveData<Operation<ReaderError, Unit>> = stopWaitingForCard()

    /**
     * Resets the device and then fails any pending card read with SoftwareCanceled, so a caller
     * still waiting on ReadCard learns that the read was stopped. stopEmv takes the same path.
     */
    override fun stopWaitingForCard(): LiveData<Operation<ReaderError, Unit>> {
        mMagicPosService.reset()
        failReadCard(ReaderErrorType.SoftwareCanceled)
        return MutableLiveData(Operation.Success(Unit))
    }

    /**
     * The work-key update runs in the given scope. The returned UpdateConfiguration LiveData is
     * finished by updateConfigurationDone or onError.
     */
    override fun updateEnablementToken(token: String): LiveData<Operation<ReaderError, Unit>> =
        mOperationHelper.getOperationEvent(UpdateConfiguration).also {
            scope.launch { MagicPosHardwareReaderUpdateWorkKey(this@MagicPosHardwareReader, token).invoke() }
        }

    /**
     * The configuration is logged first, whatever its type. Only EmvFileConfig is accepted. Any
     * other MagicPosConfig returns ConfigurationInvalid at once and starts no work.
     */
    fun configureEmvWithFiles(config: MagicPosConfig): LiveData<Operation<ReaderError, Unit>> {
        logContext.withChild(LogConfigAction(config))
        if (config !is MagicPosConfig.EmvFileConfig) {
            return MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ConfigurationInvalid)))
        }
        return mOperationHelper.getOperationEvent(UpdateConfiguration).also {
            scope.launch { MagicPosHardwareReaderUpdateEmvConfiguration(config.configFile, this@MagicPosHardwareReader).invoke() }
        }
    }

    /**
     * Unlike the EMV path, the firmware bytes are sent on the calling thread. The UpdateFirmware
     * LiveData is finished by the firmware result callback or by onError.
     */
    fun configureFirmwareWithFile(config: MagicPosConfig.FirmwareFileConfig): LiveData<Operation<ReaderError, Unit>> {
        logContext.withChild(LogConfigAction(config))
        return mOperationHelper.getOperationEvent(UpdateFirmware).also {
            mMagicPosService.updateFirmwareWithFile(config.firmwareFile.asByteArray(), config.firmwareFile.toString())
        }
    }

    /**
     * Returns null when there is no PIN data or it has no pin block. Otherwise the block is paired
     * with its own KSN.
     */
    private fun GardazoPinData?.toEncryptedData(): EncryptedData? = this?.pinBlock?.let { EncryptedData(it, pinBlockKsn) }

    /**
     * The TLV list is joined into one string, which is used both as the encrypted payload under
     * the card KSN and as the plain TLV field. When the list is null, the payload is an empty
     * string and the TLV field is null.
     */
    private fun emvCard(mode: CardReadMode, pan: String?, expirationDate: String?, ksn: String?, pinData: GardazoPinData?,
                        tlvs: List<Tlv>?): TransactionCard.Emv {
        val tlvData = tlvs?.let { with(TlvHelper) { it.getTlvListAsString() } }
        return TransactionCard.Emv(mode, pan, expirationDate, null, null, null, EncryptedData(tlvData ?: "", ksn),
            pinData.toEncryptedData(), tlvData, null)
    }

    private fun nfcCard(nfc: GardazoNfcResult) = emvCard(CardReadMode.Nfc, nfc.pan, nfc.expirationDate, nfc.ksn, nfc.pinData, nfc.tlvs)

    /**
     * Fails whatever ReadCard LiveData is pending. The optional message is added to the
     * ReaderError.
     */
    private fun failReadCard(type: ReaderErrorType, message: String? = null) =
        mOperationHelper.emitCardResultErrorAndClean(ReadCard, ReaderError(type, message))

    private fun cardResult(result: ReadCardResult) = mOperationHelper.emitCardResultSuccessAndClean(ReadCard, result)

    /** The MagicPos callbacks: each one finishes the operation in course. */
    internal inner class MagicPosCallbackImpl : IMagicPosService.Listener {
        // Clears the state of a single transaction (online card, offered apps, fallback flag)
        // without touching the connection or info.
        fun handleTransactionResetEvent() {
            onlineCard = null
            emvApps = emptyList()
            isFallback = false
        }

        // Finishes the connect LiveData and at once asks the device for its info. infoPending is
        // set first, so an error before the answer can still reach the info LiveData.
        override fun onConnected() {
            connection?.postSuccess()
            connection = null
            infoPending = true
            mMagicPosService.getPosInfo()
        }

        // Besides failing a pending connect, this also fails any pending card read with
        // ConnectionError and releases the service. Both "no POS" callbacks are routed here.
        override fun onDisconnected() {
            connection?.postError(ReaderError(ReaderErrorType.ConnectionError))
            connection = null
            failReadCard(ReaderErrorType.ConnectionError)
            mMagicPosService.finish()
        }

        // DEVICE_BUSY and TIMEOUT have their own reader error types, and every other error type
        // becomes Other, keeping the device description as the message. One device error fails
        // every kind of pending operation: connect, info when awaited, card read, configuration
        // and firmware.
        override fun onError(error: GardazoError) {
            val type = when (error.type) {
                GardazoErrorType.DEVICE_BUSY -> ReaderErrorType.ReaderBusy
                GardazoErrorType.TIMEOUT -> ReaderErrorType.Timeout
                else -> ReaderErrorType.Other
            }
            val readerError = ReaderError(type, error.description)
            connection?.postError(readerError)
            connection = null
            if (infoPending) info.postError(readerError)
            infoPending = false
            mOperationHelper.emitCardResultErrorAndClean(ReadCard, readerError)
            mOperationHelper.emitEventErrorAndClean(UpdateConfiguration, readerError)
            mOperationHelper.emitEventErrorAndClean(UpdateFirmware, readerError)
        }

        override fun onIdResult(id: String) = Unit

        // The card serial number becomes the reader id. A missing version becomes an empty string,
        // and two text fields are always left empty.
        override fun onInfoResult(gardazoInfoData: GardazoInfoData) {
            infoPending = false
            info.postSuccess(ReaderInfo(gardazoInfoData.csn, gardazoInfoData.version?.toString() ?: "", "", "",
                ReaderModel.GardazoMagicPos, null))
        }

        // The device's question about the server connection is always answered yes.
        override fun onEmvRequestIsServerConnected() = mMagicPosService.setEmvServerConnected(true)

        // The device's request for a final confirmation is always answered yes.
        override fun onEmvRequestFinalConfirm() = mMagicPosService.setEmvFinalConfirm(true)

        // The card is kept in onlineCard before the caller is told to go online. An Approved final
        // result after the server answer depends on it.
        override fun onEmvRequestOnlineProcess(data: GardazoEmvResultData) {
            val card = emvCard(CardReadMode.Chip, data.pan, data.expirationDate, data.ksn, data.pinData, data.tlvs)
            onlineCard = card
            cardResult(ReadCardResult.Emv.Chip.MustGoOnline(card, clock.getDateTime()))
        }

        // Approved counts as an online approval only when an online card was recorded. Terminated,
        // Cancel and CardRemoved all become Terminated. Results without their own branch become
        // EmvError, with the result name as the message.
        override fun onEmvTransactionFinalResult(gardazoTransactionResult: GardazoTransactionResult, tlvList: List<Tlv>?) {
            val card = onlineCard
            when (gardazoTransactionResult) {
                GardazoTransactionResult.Approved ->
                    if (card != null) cardResult(ReadCardResult.Emv.Chip.OnlineResult.Approved(card))
                    else failReadCard(ReaderErrorType.EmvApprovedOffline)
                GardazoTransactionResult.Terminated, GardazoTransactionResult.Cancel, GardazoTransactionResult.CardRemoved ->
                    failReadCard(ReaderErrorType.Terminated)
                // The flag is set before the failure is reported, so the swipe the caller asks for
                // next is marked as a fallback.
                GardazoTransactionResult.Fallback -> {
                    isFallback = true
                    failReadCard(ReaderErrorType.FallbackRequired)
                }
                GardazoTransactionResult.CardBlockedOrNoEmvApps -> failReadCard(ReaderErrorType.EmvCardBlocked)
                GardazoTransactionResult.SelectAppFail -> failReadCard(ReaderErrorType.InvalidEmvApp)
                GardazoTransactionResult.NfcTerminated -> failReadCard(ReaderErrorType.NfcError)
                else -> failReadCard(ReaderErrorType.EmvError, gardazoTransactionResult.name)
            }
        }

        // The declined result carries the device's encrypted data and completes the pending read
        // as a success holding a Declined outcome, not as an error.
        override fun onEmvTransactionFinalResultDeclined(encryptedData: EncryptedData?) =
            cardResult(ReadCardResult.Emv.Chip.OnlineResult.Declined(encryptedData))

        // A missing encrypted track becomes an empty string. The fallback flag is taken into this
        // card and then cleared, so only one swipe carries it.
        override fun onSwipeResult(result: GardazoSwipeResult) {
            val card = TransactionCard.Magnetic(result.pan, result.expirationDate, null, result.serviceCode,
                EncryptedData(result.encTrack ?: "", result.ksn), result.pinData.toEncryptedData(), isFallback)
            isFallback = false
            cardResult(ReadCardResult.Swipe(card, clock.getDateTime()))
        }

        override fun onNfcTap(result: GardazoNfcResult) =
            cardResult(ReadCardResult.Emv.Nfc.MustGoOnline(nfcCard(result), clock.getDateTime()))

        // BadSwipe, NoResponse, Terminated, NfcDeclined and TryAgain each have their own reader
        // error type. Any other read error becomes ReadError.
        override fun onReadCardError(error: GardazoTradeResultError) = failReadCard(
            when (error) {
                GardazoTradeResultError.BadSwipe -> ReaderErrorType.SwipeError
                GardazoTradeResultError.NoResponse -> ReaderErrorType.Timeout
                GardazoTradeResultError.Terminated -> ReaderErrorType.Terminated
                GardazoTradeResultError.NfcDeclined -> ReaderErrorType.NfcError
                GardazoTradeResultError.TryAgain -> ReaderErrorType.NfcTryAgain
                else -> ReaderErrorType.ReadError
            }
        )

        // Only reports that a chip is present. The caller must then call startChipEmv to take a
        // new ReadCard LiveData for the EMV steps.
        override fun onChipInserted() = cardResult(ReadCardResult.Emv.Chip.Inserted)

        // Apps are numbered by their position in the device's list, for example ["A","B"] gives
        // indices 0 and 1. continueEmvProcessWithApp later sends these positions back to the
        // device.
        override fun onMustSelectEmvApp(list: MutableList<String>) {
            emvApps = list.mapIndexed { index, name -> EmvAppIndexed(name, index = index) }
            cardResult(ReadCardResult.Emv.Chip.MustSelectEmvApp(emvApps))
        }

        override fun onNoPosDetected() = onDisconnected()

        override fun onNoPosDetectedUnbond() = onDisconnected()

        // The reversal data comes again with the declined result.
        override fun onReturnReversalData(tlv: String) = Unit

        // The progress value Updating is ignored. UpdateSuccess and every other result are handed
        // to separate actions that receive this reader.
        override fun onReturnUpdateFirmwareResult(gardazoFirmwareUpdateResult: GardazoFirmwareUpdateResult) {
            when (gardazoFirmwareUpdateResult) {
                GardazoFirmwareUpdateResult.Updating -> Unit
                GardazoFirmwareUpdateResult.UpdateSuccess -> FirmwareUpdateSuccess(this@MagicPosHardwareReader).invoke()
                else -> MagicPosCallbackImplFirmwareUpdateError(this@MagicPosHardwareReader, gardazoFirmwareUpdateResult).invoke()
            }
        }

        // This result has no text of its own, so a failure carries no message. The two callbacks
        // below pass their result name as the message.
        override fun onReturnUpdateEmvResult(isSuccess: Boolean) = updateConfigurationDone(isSuccess, null)

        override fun onCustomConfigResult(gardazoEmvUpdateResult: GardazoEmvUpdateResult) =
            updateConfigurationDone(gardazoEmvUpdateResult == GardazoEmvUpdateResult.UpdateSuccess, gardazoEmvUpdateResult.name)

        // The PIN handling is handed to the PIN provider, with a handler that receives this
        // reader.
        override fun onRequestSetPin() = pinProvider.request(PinProviderResultHandler(this@MagicPosHardwareReader))

        override fun onReturnUpdateWorkKeyResult(fwResult: GardazoFirmwareUpdateResult) =
            updateConfigurationDone(fwResult == GardazoFirmwareUpdateResult.UpdateSuccess, fwResult.name)

        // Every configuration-type result (EMV, custom config, work key) finishes the same
        // UpdateConfiguration LiveData. A failure becomes ConfigurationError.
        private fun updateConfigurationDone(isSuccess: Boolean, message: String?) {
            if (isSuccess) mOperationHelper.emitEventSuccessAndClean(UpdateConfiguration)
            else mOperationHelper.emitEventErrorAndClean(UpdateConfiguration, ReaderError(ReaderErrorType.ConfigurationError, message))
        }
    }

    /**
     * A function object passed to withChild. It adds a lower child that writes the configuration
     * line.
     */
    internal class LogConfigAction(private val config: MagicPosConfig) : (LogElement) -> Unit {
        override fun invoke(logElement: LogElement) {
            logElement.withLowerChild(ConfigLineAction(config))
        }

        /**
         * Writes a log line made of a decoded text prefix followed by the configuration's string
         * form.
         */
        internal class ConfigLineAction(private val config: MagicPosConfig) : (LogElement) -> Unit {
            override fun invoke(logElement: LogElement) {
                val zero = 2 % 2
                val entry = callRound + 105
                callRoundNext = entry % 128
                val entryParity = entry % 2
                // The counters updated around this call live in the shared companion and do not
                // change what is logged.
                logConfig(logElement)
                val exit = callRoundNext + 89
                callRound = exit % 128
                if (exit % 2 != 0) {
                    val unreachable = 89 / 0
                }
            }

            /**
             * The prefix length is 12 minus View.combineMeasuredStates(0, 0), which combines two
             * empty states into 0, giving 12. The decoded prefix is interned and then joined with
             * config through StringBuilder, which uses config's toString.
             */
            private fun logConfig(logElement: LogElement) {
                val zero = 2 % 2
                val configValue = config
                val builder = StringBuilder()
                val length = 12 - View.combineMeasuredStates(0, 0)
                val encoded = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(length, encoded, out)
                logElement.log(builder.append((out[0] as String).intern()).append(configValue).toString())
                val exit = callRoundNext + 13
                callRound = exit % 128
                val exitParity = exit % 2
            }

            /**
             * The keys, seeds and counters are shared by every ConfigLineAction instance, so the
             * counters carry over from one log call to the next.
             */
            private companion object {
                private val decodeTable = byteArrayOf()
                private val decodeSeed = 207
                private var decodeRound = 0
                private var decodeRoundNext = 1
                private var callRound = 0
                private var callRoundNext = 1
                private var secondRoundKey = '\ua5ba'
                private var firstMixKey = '\u64d8'
                private var firstRoundKey = '\ua024'
                private var secondMixKey = '\ude95'

                // Decodes an obfuscated string into out[0], two chars per block over 16 rounds.
                private fun decode(length: Int, input: CharArray, out: Array<Any?>) {
                    val zero = 2 % 2
                    // state.index marks the start of the current two-char block in input. The
                    // output goes to result, which has the same size as input.
                    val state = BlockCipherState()
                    val result = CharArray(input.size)
                    state.index = 0
                    val block = CharArray(2)
                    while (state.index < input.size) {
                        val step = decodeRound + 15
                        decodeRoundNext = step % 128
                        // The parity of the step counter selects how the block is loaded from
                        // input. The odd branch takes two neighbouring chars at state.index.
                        if (step % 2 == 0) {
                            block[0] = input[state.index]
                            block[0] = input[state.index shr 1]
                        } else {
                            block[0] = input[state.index]
                            block[1] = input[state.index + 1]
                        }
                        // sum starts at 58224 and drops by 40503 after each of the 16 rounds, for
                        // example to 17721 after the first round. Each round updates block[1] from
                        // block[0] and then block[0] from the new block[1].
                        var sum = 58224
                        var round = 0
                        try {
                            while (round < 16) {
                                val roundStep = decodeRound + 25
                                decodeRoundNext = roundStep % 128
                                val roundParity = roundStep % 2
                                val high = block[1]
                                val low = block[0]
                                // Combines the low char with sum and with the low char shifted
                                // left by 4, plus firstMixKey XORed with the 64-bit constant and
                                // cut down to a 16-bit char.
                                val mixedLow = (low.code + sum) xor
                                        ((low.code shl 4) + (firstMixKey.code.toLong() xor 0x82521d3608fd4743UL.toLong()).toInt().toChar().code)
                                val shiftedLow = low.code ushr 5
                                val firstKey = firstRoundKey
                                val firstArgs = arrayOfNulls<Any>(4)
                                firstArgs[3] = firstKey.code
                                firstArgs[2] = shiftedLow
                                firstArgs[1] = mixedLow
                                firstArgs[0] = high.code
                                // The decoding method is looked up by reflection once and cached
                                // under a fixed key. Both lookups in this loop use the same key,
                                // so whichever stores first serves both.
                                var firstMethod = DecoderRegistry.methodCache[-1727891620]
                                if (firstMethod == null) {
                                    val classNameLength = TextUtils.indexOf("", '0', 0, 0) + 14
                                    val minVolume = AudioTrack.getMinVolume()
                                    // The class is loaded by DecoderRegistry from three arguments.
                                    // Each argument is built from Android calls on empty or zero
                                    // inputs.
                                    val decoderClass = DecoderRegistry.loadClass(classNameLength,
                                            1501 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()) as Class<*>
                                    // decodeSeed AND 1 gives 1 and nameCount 0. With a count of 0,
                                    // decodeName stores one byte and returns before reading
                                    // decodeTable.
                                    val nameSeed = (decodeSeed and 1).toByte()
                                    val nameCount = (nameSeed - 1).toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(nameSeed.toInt(), nameCount.toInt(), nameCount, nameOut)
                                    firstMethod = decoderClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    DecoderRegistry.methodCache[-1727891620] = firstMethod
                                }
                                // The reflective call is static (null receiver). It takes the four
                                // ints in the order high char, mixed value, shifted value, key,
                                // and returns the new high char.
                                val decodedHigh = (firstMethod as Method).invoke(null, *firstArgs) as Char
                                block[1] = decodedHigh
                                val lowInput = block[0]
                                // Does the same mix as above for the new high char, using
                                // secondMixKey and secondRoundKey.
                                val mixedHigh = (decodedHigh.code + sum) xor
                                        ((decodedHigh.code shl 4) + (secondMixKey.code.toLong() xor 0x82521d3608fd4743UL.toLong()).toInt().toChar().code)
                                val shiftedHigh = decodedHigh.code ushr 5
                                val secondKey = secondRoundKey
                                val secondArgs = arrayOfNulls<Any>(4)
                                secondArgs[3] = secondKey.code
                                secondArgs[2] = shiftedHigh
                                secondArgs[1] = mixedHigh
                                secondArgs[0] = lowInput.code
                                var secondMethod = DecoderRegistry.methodCache[-1727891620]
                                if (secondMethod == null) {
                                    val classNameLength = 13 - KeyEvent.keyCodeFromString("")
                                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                    val decoderClass = DecoderRegistry.loadClass(classNameLength,
                                            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1502,
                                            KeyEvent.keyCodeFromString("").toChar()) as Class<*>
                                    val nameSeed = (decodeSeed and 1).toByte()
                                    val nameCount = (nameSeed - 1).toByte()
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeName(nameSeed.toInt(), nameCount.toInt(), nameCount, nameOut)
                                    secondMethod = decoderClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    DecoderRegistry.methodCache[-1727891620] = secondMethod
                                }
                                val decodedLow = (secondMethod as Method).invoke(null, *secondArgs) as Char
                                block[0] = decodedLow
                                sum -= 40503
                                round++
                                val roundEnd = decodeRound + 47
                                decodeRoundNext = roundEnd % 128
                                val roundEndParity = roundEnd % 2
                            }
                            // After the 16 rounds, the block is written back at the position it
                            // was read from.
                            result[state.index] = block[0]
                            result[state.index + 1] = block[1]
                            // state is passed twice to a reflectively loaded static method. The
                            // outer loop depends on that call to move state.index forward, because
                            // nothing else in the loop changes it.
                            val advanceArgs = arrayOf<Any?>(state, state)
                            var advance = DecoderRegistry.methodCache[632818852]
                            if (advance == null) {
                                val stateClass = DecoderRegistry.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 58,
                                        (ViewConfiguration.getScrollBarSize() shr 8) + 1543,
                                        (48 - AndroidCharacter.getMirror('0').code).toChar()) as Class<*>
                                val nameSeed = 0.toByte()
                                val nameCount = nameSeed
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(nameSeed.toInt(), nameCount.toInt(), nameCount, nameOut)
                                advance = stateClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                DecoderRegistry.methodCache[632818852] = advance
                            }
                            (advance as Method).invoke(null, *advanceArgs)
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions thrown inside the called method, so
                            // the cause is rethrown when present to surface the original
                            // exception.
                            throw e.cause ?: e
                        }
                    }
                    // Only the first length chars of the decoded buffer become the string.
                    out[0] = String(result, 0, length)
                }

                // Builds the reflective method name into out[0].
                private fun decodeName(seed: Int, count: Int, offset: Byte, out: Array<Any?>) {
                    // The name is last + 1 bytes long. The first byte is seed * 4 + 107, and each
                    // later byte subtracts the next decodeTable entry from the previous value,
                    // starting at index offset * 2 + 4.
                    val last = count * 3
                    var tableIndex = offset * 2 + 4
                    var value = seed * 4 + 107
                    val table = decodeTable
                    val bytes = ByteArray(last + 1)
                    var position: Int
                    if (table == null) {
                        value += -tableIndex
                        tableIndex++
                        position = 0
                    } else {
                        position = 0
                    }
                    while (true) {
                        bytes[position] = value.toByte()
                        if (position == last) {
                            // The bytes are read as ISO-8859-1, so each byte becomes one char.
                            out[0] = String(bytes, Charsets.ISO_8859_1)
                            return
                        }
                        position++
                        value += -table[tableIndex]
                        tableIndex++
                    }
                }
            }
        }
    }

    /**
     * A function object for LogElement that passes the wrapped value to logSensitive together with
     * a decoded label.
     */
    internal class LogSensitiveAction(private val sensitiveValue: String) : (LogElement) -> Unit {
        override fun invoke(logElement: LogElement) {
            val zero = 2 % 2
            val entry = callRound + 21
            callRoundNext = entry % 128
            val entryParity = entry % 2
            logWithTime(logElement)
            val exit = callRound + 73
            callRoundNext = exit % 128
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * SystemClock.currentThreadTimeMillis is not negative, so the sign expression gives 1 and
         * the label length is 1 - 1 = 0.
         */
        private fun logWithTime(logElement: LogElement) {
            val zero = 2 % 2
            val entry = callRoundNext + 33
            callRound = entry % 128
            val entryParity = entry % 2
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val length = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1
            val encoded = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decode(length, encoded, out)
            // The decoded label is interned and passed separately from sensitiveValue. This leaves
            // the handling of the value to logSensitive.
            logElement.logSensitive((out[0] as String).intern(), sensitiveValue)
            val exit = callRoundNext + 59
            callRound = exit % 128
            if (exit % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * The key and counters are shared by every LogSensitiveAction instance.
         */
        private companion object {
            private val decodeTable = byteArrayOf()
            private val decodeSeed = 28
            private var decodeRound = 0
            private var decodeRoundNext = 1
            private var callRound = 0
            private var callRoundNext = 1
            private var cipherKey = 3491556342172316593L

            // Decodes an obfuscated string into out[0]; the first four chars are the key stream seed.
            private fun decode(length: Int, input: CharArray, out: Array<Any?>) {
                val zero = 2 % 2
                val state = StreamCipherState()
                // The buffer is prepared from the input with cipherKey XORed with a fixed
                // constant. Decoding starts at position 4 because the first four chars of the
                // buffer act as a repeating seed.
                val result = StreamCipherState.prepare(cipherKey xor 0x6b41b274e570c68dL, input, length)
                state.position = 4
                var step = decodeRound + 53
                decodeRoundNext = step % 128
                while (true) {
                    val stepParity = step % 2
                    if (state.position >= result.size) {
                        break
                    }
                    state.offset = state.position - 4
                    val position = state.position
                    // Each char is XORed with a seed char chosen by position modulo 4, so position
                    // 6 pairs with seed char 2. state.offset counts from 0 at position 4.
                    val mixed = (result[state.position].code xor result[state.position % 4].code).toLong()
                    val offset = state.offset.toLong()
                    val key = cipherKey
                    try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = key
                        args[1] = offset
                        args[0] = mixed
                        // The three-long decoding method is found by reflection once and cached
                        // under its own key. Later chars reuse it without another lookup.
                        var method = DecoderRegistry.methodCache[-1235113930]
                        if (method == null) {
                            val decoderClass = DecoderRegistry.loadClass(4 - KeyEvent.keyCodeFromString(""),
                                    1435 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    TextUtils.indexOf("", "", 0, 0).toChar()) as Class<*>
                            val nameSeed = 0.toByte()
                            val nameCount = nameSeed
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(nameSeed, nameCount.toInt(), nameCount, nameOut)
                            method = decoderClass.getMethod(nameOut[0] as String, Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                            DecoderRegistry.methodCache[-1235113930] = method
                        }
                        // The returned char replaces the buffer entry at the position saved before
                        // the call.
                        val decoded = (method as Method).invoke(null, *args) as Char
                        result[position] = decoded
                        // As in ConfigLineAction, the loop depends on this reflective call to move
                        // state.position forward, because nothing else in the loop changes it.
                        val advanceArgs = arrayOf<Any?>(state, state)
                        var advance = DecoderRegistry.methodCache[234402381]
                        if (advance == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            advance = (DecoderRegistry.loadClass(
                                    8 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 174,
                                    ((ViewConfiguration.getWindowTouchSlop() shr 8) + 725).toChar()) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                            DecoderRegistry.methodCache[234402381] = advance
                        }
                        (advance as Method).invoke(null, *advanceArgs)
                    } catch (e: Throwable) {
                        // Rethrows the wrapped cause from Method.invoke so the exception raised
                        // inside the decoding method is what callers see.
                        throw e.cause ?: e
                    }
                    step = decodeRoundNext + 49
                    decodeRound = step % 128
                }
                // The four seed chars are dropped, and the rest of the buffer becomes the label.
                out[0] = String(result, 4, result.size - 4)
            }

            // Builds the reflective method name into out[0].
            private fun decodeName(seed: Byte, count: Int, offset: Byte, out: Array<Any?>) {
                // With a seed of 0, size is 1 - 0 * 2 = 1, so one byte is stored and the loop
                // returns before reading the table. The value starts at count * 3 + 122.
                var value = count * 3 + 122
                val table = decodeTable
                val size = 1 - seed * 2
                var tableIndex = 4 - offset * 2
                val bytes = ByteArray(size)
                var position = 0
                if (table == null) {
                    tableIndex++
                    value += -size
                }
                while (true) {
                    bytes[position] = value.toByte()
                    if (++position == size) {
                        // The bytes are read as ISO-8859-1, one char per byte, to form the method
                        // name.
                        out[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    val delta = table[tableIndex]
                    tableIndex++
                    value += -delta
                }
            }
        }
    }
}
