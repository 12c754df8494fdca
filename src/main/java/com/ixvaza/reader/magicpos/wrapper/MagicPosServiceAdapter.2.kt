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

class MagicPosServiceAdapter(
    private val mposService: MagicPosServiceWrapper, logContextFactory: LogContextFactory,
    private val moneyConverter: MoneyConverter,
    private val handler: Handler
) : IMagicPosService {

    private val LOG_CONTEXT = logContextFactory.getLogContext("", LogLevel.Info, "")
    private var mListener: IMagicPosService.Listener? = null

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
                throw TradeModeNotSupportedException("" + tradeMode + "")
            }
        }
        LOG_CONTEXT.start("") {
            log(tradeMode.toString())
            log(timeout.toString())
            log(deviceTradeMode.toString())
        }
        mposService.setCardTradeMode(deviceTradeMode)
        mposService.doPollCard(timeout)
    }

    private val magicPosCallback = object : MagicPosListener {

        override fun onWaitingForCard(state: Int) {
            val elapsed = SystemClock.elapsedRealtime()
            LOG_CONTEXT.start(
                "hardwareEvent",
                LOG_CONTEXT.info(
                    "action" to "onWaitingForCard",
                    "state" to state.toString(),
                    "elapsed" to elapsed.toString()
                )
            )
            mListener?.onWaitingForCard(elapsed)
        }

        override fun onDeviceInfo(deviceInfoData: DeviceInfoData?) {
            LOG_CONTEXT.start("") {
                LOG_CONTEXT.info("action" to "onDeviceInfo")
                LOG_CONTEXT.withJson("deviceInfoData", deviceInfoData)
            }
            mListener?.onDeviceInfo(deviceInfoData)
        }

        override fun onRequestUpdateWorkKey() {
            LOG_CONTEXT.start("") { LOG_CONTEXT.info("action" to "onRequestUpdateWorkKey") }
            mListener?.onRequestUpdateWorkKey()
        }

        override fun onRequestSelectEmvApp(list: MutableList<String>) {
            LOG_CONTEXT.start("hardwareEvent") {
                LOG_CONTEXT.info("action" to "onRequestSelectEmvApp")
                LOG_CONTEXT.withJson("appNameList", list)
            }
            mListener?.onRequestSelectEmvApp(list)
        }

        override fun onRequestSetAmount() {
            LOG_CONTEXT.start("") { LOG_CONTEXT.info("action" to "onRequestSetAmount") }
            mListener?.onRequestSetAmount()
        }

        override fun onRequestApplySelect() {
            LOG_CONTEXT.start("") { LOG_CONTEXT.info("action" to "onRequestApplySelect") }
            mListener?.onRequestAppSelect()
        }

        override fun onRequestOnlineProcess(tlv: String) {
            LOG_CONTEXT.start("") {
                LOG_CONTEXT.info("action" to "onRequestOnlineProcess")
                LOG_CONTEXT.withJson("tlv", tlv)
            }
            mListener?.onRequestOnlineProcess(tlv)
        }

        override fun onRequestEnterPin(pinState: Boolean, pinLen: Int) {
            LOG_CONTEXT.start(
                "",
                LOG_CONTEXT.info(
                    "action" to "onRequestEnterPin",
                    "pinState" to pinState.toString(),
                    "pinLen" to pinLen.toString()
                )
            )
            mListener?.onRequestEnterPin(pinLen)
        }

        override fun onRequestTransactionResult(transactionResult: PosTransactionResult?) {
            LOG_CONTEXT.start("") {
                LOG_CONTEXT.info("action" to "onRequestTransactionResult")
                LOG_CONTEXT.withJson("transactionResult", transactionResult)
            }
            mListener?.onRequestTransactionResult(transactionResult)
        }

        override fun onRequestDetectICCard() {
            LOG_CONTEXT.info("action" to "onRequestDetectICCard")
        }

        override fun onRequestTransactionLog(tlv: String) {
            LOG_CONTEXT.start("") {
                LOG_CONTEXT.info("action" to "onRequestTransactionLog")
                tlv
            }
            mListener?.onRequestTransactionLog(tlv)
        }

        override fun onReturnCardNo(cardNo: String) {
            LOG_CONTEXT.info("action" to "onReturnCardNo")
        }

        override fun onError(errorState: Int, errorMessage: String?) {
            LOG_CONTEXT.start("hardwareEvent") {
                LOG_CONTEXT.info(
                    "action" to "onError",
                    "errorState" to errorState.toString(),
                    "errorMessage" to (errorMessage ?: "")
                )
            }
            mListener?.onError(errorState, errorMessage)
        }

    }

    override fun updateWorkKey(workKey: String) {
        LOG_CONTEXT.start("") {
            log(workKey)
        }
        mposService.updateWorkKey(workKey)
    }

    override fun updateFirmwareWithFile(firmware: ByteArray, fileName: String) {
        LOG_CONTEXT.start(
            ""
        ) {
            log(firmware.size.toString())
            log(fileName)
        }
        mposService.updatePosFirmware(firmware, fileName)
    }

    override fun updateEmvConfigurationWithFiles(foldername: String) {
        LOG_CONTEXT.start(
            ""
        ) { log(foldername) }
        mposService.updateTerminalEmvConfig(foldername)
    }

    override fun updateEmvAPP(emvType: EmvUpdateType, files: List<String>) {
        LOG_CONTEXT.start("") {
            log(emvType.toString())
            log(files.toString())
        }
        for (file in files) {
            mposService.updateEmvAPP(emvType, file)
        }
    }

    override fun startEmv() {
        LOG_CONTEXT.start("") { log("") }
        mposService.doEmvApp(EmvOption.START)
    }

    override fun setEmvServerConnected(isConnected: Boolean) {
        LOG_CONTEXT.start("") { log(isConnected.toString()) }
        mposService.isServerConnected(isConnected)
    }

    override fun setEmvFinalConfirm(confirmed: Boolean) {
        LOG_CONTEXT.start("") { log(confirmed.toString()) }
        mposService.finalConfirm(confirmed)
    }

    override fun setAmount(
        postAmount: BigDecimalMoney,
        transactionType: GardazoTransactionType
    ) {
        val mposTrxType: TransactionType
        val currency = postAmount.currency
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
        val amountBelow100 = currency.exponent == MaterialCurrency.Exponent.TWO
        val amountString = convertAmount(postAmount)
        LOG_CONTEXT.start("") {
            log(postAmount.toString())
            log(transactionType.toString())
            log(amountBelow100.toString())
            log(amountString)
        }
        mposService.setAmountPoint(amountBelow100)
        mposService.setAmount(amountString, "", currency.code, mposTrxType)
    }

    private fun convertAmount(postAmount: BigDecimalMoney): String {
        val currencyAmount = moneyConverter.convertToString(postAmount)
        return currencyAmount.replace(
            "",
            "",
            false
        )
    }

    override fun sendPin(pin: Pin) {
        LOG_CONTEXT.start("")
        mposService.sendPin(pin)
    }

    override fun sendOnlineResult(tlv: String) {
        LOG_CONTEXT.start("") { log(tlv) }
        mposService.sendOnlineProcessResult(
            tlv
        )
    }

    override fun selectEmvApp(position: Int) {
        LOG_CONTEXT.start("") { log(position.toString()) }
        mposService.selectEmvApp(
            position
        )
    }

    override fun reset() {
        // Up to nine attempts, stopping at the first successful reset
        for (i in 0 until 9) {
            if (!mposService.resetPosStatus()) {
                continue
            }
            break
        }
    }

    override fun isCardExist(timeout: Int): Boolean {
        LOG_CONTEXT.start("") { log("") }
        return mposService.isCardExist()
    }

    override fun disconnect() {
        LOG_CONTEXT.start("") { log("") }
        mposService.disconnectBT()
    }

    override fun init(listener: IMagicPosService.Listener) {
        LOG_CONTEXT.start("") { log(listener.toString()) }
        if (mListener != null) {
            LOG_CONTEXT.withChild { log("") }
            throw AlreadyConnectedException()
        }
        mListener = listener
        LOG_CONTEXT.withChild {
            log("")
            log("")
            withLowerChild {
                log(handler.toString())
                log(magicPosCallback.toString())
            }
        }
        mposService.setContext()
        mposService.initListener(handler, magicPosCallback)
    }

    override fun connectBluetoothDevice(deviceName: String) {
        LOG_CONTEXT.start("") { log(deviceName) }
        handler.post {
            mposService.clearBluetoothBuffer()
            mposService.connectBluetoothDevice(false, 10, 1, deviceName)
        }
    }

    override fun finish() {
        LOG_CONTEXT.start("") { log("") }
        mListener = null
        mposService.initListener(null)
        mposService.cleanContext()
    }

    override fun getPosInfo() {
        LOG_CONTEXT.start("") { log("") }
        mposService.getMposInfo()
    }

    override fun getPosId() {
        throw UnsupportedOperationException()
    }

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
}
