package com.ixvaza.reader.magicpos.hardware

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.local.LoggerMemoryBuffer
import com.ixvaza.cps.model.model.BigDecimalMoney
import com.ixvaza.cps.model.model.MaterialCurrency
import com.ixvaza.cps.model.model.transaction.TransactionType
import com.ixvaza.cps.model.model.transaction.online.ServerTlvResponse
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.others.dates.Clock
import com.ixvaza.reader.gardazo.GardazoError
import com.ixvaza.reader.gardazo.GardazoErrorType
import com.ixvaza.reader.gardazo.model.GardazoCardTradeMode
import com.ixvaza.reader.gardazo.model.GardazoEmvResultData
import com.ixvaza.reader.gardazo.model.GardazoFirmwareUpdateResult
import com.ixvaza.reader.gardazo.model.GardazoInfoData
import com.ixvaza.reader.gardazo.model.GardazoPinData
import com.ixvaza.reader.gardazo.model.GardazoSwipeResult
import com.ixvaza.reader.gardazo.model.GardazoTradeResultError
import com.ixvaza.reader.gardazo.model.GardazoTransactionResult
import com.ixvaza.reader.gardazo.model.GardazoTransactionType
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.card.TransactionCard
import com.ixvaza.reader.model.device.ConnectionInterface
import com.ixvaza.reader.model.device.DeviceConnectionStrength
import com.ixvaza.reader.model.device.DeviceId
import com.ixvaza.reader.model.device.DeviceType
import com.ixvaza.reader.model.device.NormalDevice
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.device.ReaderModel
import com.ixvaza.reader.model.device.ScanData
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import com.ixvaza.reader.reader.ReaderTransactionRequest
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/**
 * Card sale with the MagicPos reader (job 3) and its connection and set-up (jobs 16, 17): the driver turns the reader's
 * callbacks into the card results, errors and reader info that the reader's states wait for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MagicPosHardwareReaderTest {

    /** The MagicPos SDK double: records each call; hands back no NFC result. (A proxy would load `Pin`, whose names are hidden.) */
    private val calls = mutableListOf<String>()
    private lateinit var pos: IMagicPosService.Listener
    private val service = object : IMagicPosService {
        fun call(name: String, vararg args: Any?) { calls += name + args.joinToString(",", "(", ")") }
        override fun init(listener: IMagicPosService.Listener) { pos = listener; call("init") }
        override fun sendPin(pin: com.ixvaza.reader.pin.model.Pin) = call("sendPin")
        override fun updateFirmwareWithFile(data: ByteArray, filePath: String) = call("updateFirmwareWithFile", filePath)
        override fun updateWorkKey(path: String) = call("updateWorkKey", path)
        override fun updateEmvAPP(emv: support.PosService.EmvUpdateType, filePath: List<String>) = call("updateEmvAPP")
        override fun updateEmvConfigurationWithFiles(filePath: String) = call("updateEmvConfigurationWithFiles", filePath)
        override fun connectBluetoothDevice(deviceName: String) = call("connectBluetoothDevice", deviceName)
        override fun disconnect() = call("disconnect")
        override fun startEmv() = call("startEmv")
        override fun setAmount(amount: BigDecimalMoney, type: GardazoTransactionType) = call("setAmount", amount, type)
        override fun waitForCard(tradeMode: GardazoCardTradeMode, deviceType: Int) = call("waitForCard", tradeMode, deviceType)
        override fun finish() = call("finish")
        override fun selectEmvApp(pos: Int) = call("selectEmvApp", pos)
        override fun setEmvFinalConfirm(isFinalConfirm: Boolean) = call("setEmvFinalConfirm", isFinalConfirm)
        override fun sendOnlineResult(strML: String) = call("sendOnlineResult", strML)
        override fun setEmvServerConnected(isConnected: Boolean) = call("setEmvServerConnected", isConnected)
        override fun getNfcRefundTerminationResult(): com.ixvaza.reader.gardazo.model.GardazoNfcResult? = null
        override fun getPosId() = call("getPosId")
        override fun getPosInfo() = call("getPosInfo")
        override fun reset() = call("reset")
        override fun isCardExist(cardType: Int) = false
    }
    private val reader = MagicPosHardwareReader(service, double<Clock> { _, _ -> DateTime(0) }, double(),
        CoroutineScope(Dispatchers.Unconfined), LogContextFactory(LoggerMemoryBuffer()))
    private val device = ScanData(NormalDevice(DeviceId("00:11"), "MPOS-7", DeviceType.MagicPos, DeviceConnectionStrength(-40)),
        ConnectionInterface.Bluetooth("00:11"))
    private val pesos = BigDecimalMoney(BigDecimal("150.00"), MaterialCurrency("ARS", "$", MaterialCurrency.Exponent.TWO))

    private fun <T> LiveData<Operation<ReaderError, T>>.outcome(): Operation<ReaderError, T> {
        observeForever {}
        shadowOf(Looper.getMainLooper()).idle()
        return value!!
    }
    private fun <T> LiveData<Operation<ReaderError, T>>.errorType() = (outcome() as Operation.Error).error.type
    private fun <T> LiveData<Operation<ReaderError, T>>.success() = (outcome() as Operation.Success).value

    private fun request(type: TransactionType, build: ReaderTransactionRequest.Builder.() -> Unit) =
        ReaderTransactionRequest.Builder().withTransactionType(type).withAmount(pesos).withTimeoutInMillis(30_000).apply(build).build()
    private fun connected() = reader.connectToDevice(device).also { pos.onConnected() }.outcome()
    private fun waiting() = reader.startReaderTransaction(request(TransactionType.Sale) { withChip(); withSwipe() })
    private fun swipe(pinBlock: String?) = GardazoSwipeResult("KSN1", "4509********0001", "2812", GardazoPinData(pinBlock, "PKSN"),
        "201", null, null, "ENCTRACK")

    @Test
    fun aConnectedReaderGivesItsCsnAsSerialAndItsVersionAsFirmwareAndAnErrorWhileAskingFailsTheInfo() {
        assertTrue(connected() is Operation.Success)
        assertEquals(listOf("init()", "connectBluetoothDevice(MPOS-7)", "getPosInfo()"), calls)
        pos.onInfoResult(GardazoInfoData("CSN-1", "id", null, false, 12, null))
        assertEquals(ReaderInfo("CSN-1", "12", "", "", ReaderModel.GardazoMagicPos, null), reader.info.success())

        connected()
        pos.onError(GardazoError(GardazoErrorType.DEVICE_BUSY, "busy"))
        assertEquals(ReaderError(ReaderErrorType.ReaderBusy, "busy"), (reader.info.outcome() as Operation.Error).error)

        val lost = reader.connectToDevice(device)
        pos.onNoPosDetected()
        assertEquals(ReaderErrorType.ConnectionError, lost.errorType())
        assertEquals("finish()", calls.last())
    }

    @Test
    fun aSaleGoesAsGoodsAndARefundAsRefundWaitingInTheTradeModeOfItsReadModesForTheTimeoutInSeconds() {
        reader.startReaderTransaction(request(TransactionType.Sale) { withChip(); withSwipe(); withNfc() })
        reader.startReaderTransaction(request(TransactionType.Cancel) { withChip() })
        reader.tryAgain()
        reader.startReaderTransaction(request(TransactionType.Refund) { withNfc() })

        assertEquals(listOf(
            "setAmount($pesos,${GardazoTransactionType.Goods})", "waitForCard(${GardazoCardTradeMode.SWIPE_TAP_INSERT_CARD},30)",
            "setAmount($pesos,${GardazoTransactionType.Refund})", "waitForCard(${GardazoCardTradeMode.ONLY_INSERT_CARD},30)",
            "waitForCard(${GardazoCardTradeMode.ONLY_INSERT_CARD},30)",
            "setAmount($pesos,${GardazoTransactionType.Refund})", "waitForCard(${GardazoCardTradeMode.ONLY_TAP_CARD},30)"), calls)
    }

    @Test
    fun aChipCardGoesOnlineWithTheChosenAppAndIsApprovedOnlyIfItWentOnline() {
        connected()
        assertSame(ReadCardResult.Emv.Chip.Inserted, waiting().also { pos.onChipInserted() }.success())
        val selecting = reader.startChipEmv().also { pos.onMustSelectEmvApp(mutableListOf("VISA CREDITO", "VISA DEBITO")) }
        val apps = (selecting.success() as ReadCardResult.Emv.Chip.MustSelectEmvApp).apps
        val online = reader.continueEmvProcessWithApp(apps[1])
        assertEquals("selectEmvApp(1)", calls.last())
        pos.onEmvRequestOnlineProcess(GardazoEmvResultData("CSN-1", "4509********0001", "2812", GardazoPinData("PINBLOCK", "PKSN"),
            null, null, null, "KSN1", null, null, emptyList(), null, null))
        val card = (online.success() as ReadCardResult.Emv.Chip.MustGoOnline).card
        assertEquals(listOf("4509********0001", "2812", "KSN1", "PINBLOCK", "PKSN"),
            listOf(card.maskedPan, card.expireDate, card.trackData.ksn, card.pinData?.pinBlock, card.pinData?.ksn))

        val decision = reader.continueChipProcessWithOnlineResult(ServerTlvResponse("8A023030", "ok"))
        assertEquals("sendOnlineResult(8A023030)", calls.last())
        pos.onEmvTransactionFinalResult(GardazoTransactionResult.Approved, null)
        assertSame(card, (decision.success() as ReadCardResult.Emv.Chip.OnlineResult.Approved).card)

        val offline = waiting()
        pos.onEmvTransactionFinalResult(GardazoTransactionResult.Approved, null)
        assertEquals(ReaderErrorType.EmvApprovedOffline, offline.errorType())
    }

    @Test
    fun aSwipeAfterAChipFallbackIsMarkedAsFallbackAndItsPinCountsOnlyIfTheReaderTookOne() {
        connected()
        val chip = waiting()
        pos.onEmvTransactionFinalResult(GardazoTransactionResult.Fallback, null)
        assertEquals(ReaderErrorType.FallbackRequired, chip.errorType())

        val fallback = reader.tryAgain().also { pos.onSwipeResult(swipe("PINBLOCK")) }.success() as ReadCardResult.Swipe
        val card = fallback.card as TransactionCard.Magnetic
        assertTrue(card.isFallback)
        assertEquals(listOf("ENCTRACK", "KSN1", "PINBLOCK"), listOf(card.trackData.pinBlock, card.trackData.ksn, card.pinData?.pinBlock))
        assertSame(fallback, reader.requestSwipePin(fallback).success())

        val plain = waiting().also { pos.onSwipeResult(swipe(null)) }.success() as ReadCardResult.Swipe
        assertFalse((plain.card as TransactionCard.Magnetic).isFallback)
        assertEquals(ReaderErrorType.PinNotSupported, reader.requestSwipePin(plain).errorType())
    }

    @Test
    fun aCardReadEndsWithTheErrorOfWhatStoppedIt() {
        connected()
        val errors = listOf(
            waiting().also { pos.onReadCardError(GardazoTradeResultError.BadSwipe) },
            waiting().also { pos.onReadCardError(GardazoTradeResultError.TryAgain) },
            waiting().also { pos.onReadCardError(GardazoTradeResultError.Other) },
            waiting().also { pos.onEmvTransactionFinalResult(GardazoTransactionResult.CardRemoved, null) },
            waiting().also { pos.onError(GardazoError(GardazoErrorType.TIMEOUT, "t")) },
            waiting().also { reader.stopWaitingForCard() },
            waiting().also { pos.onDisconnected() },
            reader.readNfcCardTerminated())
        assertEquals(listOf(ReaderErrorType.SwipeError, ReaderErrorType.NfcTryAgain, ReaderErrorType.ReadError,
            ReaderErrorType.Terminated, ReaderErrorType.Timeout, ReaderErrorType.SoftwareCanceled, ReaderErrorType.ConnectionError,
            ReaderErrorType.NfcError), errors.map { it.errorType() })
        assertTrue("reset()" in calls)
    }

    @Test
    fun theEnablementTokenIsTheReadersWorkKeyAndItsUpdateEndsWithTheReadersAnswer() {
        connected()
        val accepted = reader.updateEnablementToken("WK-1")
        assertEquals("updateWorkKey(WK-1)", calls.last())
        pos.onReturnUpdateWorkKeyResult(GardazoFirmwareUpdateResult.UpdateSuccess)
        assertTrue(accepted.outcome() is Operation.Success)

        val refused = reader.updateEnablementToken("WK-2")
        pos.onReturnUpdateWorkKeyResult(GardazoFirmwareUpdateResult.UpdateFail)
        assertEquals(ReaderErrorType.ConfigurationError, refused.errorType())
    }
}
