package com.ixvaza.reader.reader

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.cps.logger.local.LoggerMemoryBuffer
import com.ixvaza.cps.model.checkout.model.bankCard.EncryptedData
import com.ixvaza.cps.model.model.BigDecimalMoney
import com.ixvaza.cps.model.model.MaterialCurrency
import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.cps.model.model.transaction.TransactionType
import com.ixvaza.cps.model.model.transaction.card.EmvApp
import com.ixvaza.cps.model.model.transaction.online.ReaderResponse
import com.ixvaza.cps.model.model.transaction.online.ServerTlvResponse
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.hardware.HardwareReader
import com.ixvaza.reader.model.ReaderConnectionResult
import com.ixvaza.reader.model.ReaderResult
import com.ixvaza.reader.model.card.ReadCardResult
import com.ixvaza.reader.model.card.TransactionCard
import com.ixvaza.reader.model.configuration.ReaderConfiguration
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
import com.ixvaza.reader.model.swipePinDecider.SwipePinDeciderLastServiceCodeDigit
import java.math.BigDecimal
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/**
 * Card sale with a reader (job 3): the reader (MposReader and its states) takes a chip card from insertion, through the
 * cardholder's app and PIN, to the card's decision, and a swiped card to the PIN its service code asks for; the card's
 * approval counts only if the server approved, and each answer to the reader counts once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MposReaderTest {

    private val info = ReaderInfo("QB-1", "1.0", "1.0", "1.0", ReaderModel.GardazoQposBt, null)
    private val chipCard = TransactionCard.Emv(CardReadMode.Chip, "4509********0001", "2812", null, "201", null,
        EncryptedData("track"), null, "9F2608", null)
    private val now = DateTime(0)

    /** The hardware double: each call gives the answer queued under its name, and is recorded. */
    private val calls = mutableListOf<String>()
    private val answers = mutableMapOf<String, ArrayDeque<Operation<ReaderError, Any>>>()
    private fun answer(name: String, vararg operations: Operation<ReaderError, Any>) {
        answers.getOrPut(name) { ArrayDeque() } += operations
    }
    private val hardware = double<HardwareReader> { name, args ->
        val call = if (name == "getInfo") "info" else name
        calls += call + args.joinToString(",", "(", ")") { (it as? ReadCardResult.Swipe)?.card?.serviceCode ?: (it as? EmvApp)?.app ?: "" }
        MutableLiveData(answers.getValue(call).removeFirst())
    }

    /** Built as ReadersService.getReader builds it. */
    private val reader: Reader = run {
        val device = NormalDevice(DeviceId("00:11"), "QPOS", DeviceType.Qpos, DeviceConnectionStrength(-40))
        val scanData = ScanData(device, ConnectionInterface.Bluetooth("00:11"))
        MposReader(StateHandler(device, scanData, hardware, SwipePinDeciderLastServiceCodeDigit()),
            ContextProvider(LogContextFactory(LoggerMemoryBuffer()).getLogContext("QPOS", LogLevel.Info, "00:11")))
    }

    private fun <T> LiveData<Operation<ReaderError, T>>.outcome(): Operation<ReaderError, T> {
        observeForever {}
        shadowOf(Looper.getMainLooper()).idle()
        return value!!
    }

    private fun connectedAndWaiting(request: ReaderTransactionRequest): ReaderResult {
        answer("connectToDevice", Operation.Success(Unit))
        answer("info", Operation.Success(info))
        answer("prepareForProcessing", Operation.Success(Unit))
        assertSame(ReaderConnectionResult.Success, (reader.connect().outcome() as Operation.Success).value)
        assertTrue(reader.lastStatus is ReaderStatus.Connected.Idle)
        reader.prepareForProcessing(ReaderConfiguration(emptyMap())).outcome()
        assertTrue(reader.lastStatus is ReaderStatus.Connected.PreparedForProcessing)
        return (reader.startWaitingCard(request).outcome() as Operation.Success).value
    }

    private fun request() = ReaderTransactionRequest.Builder().withChip().withSwipe().withTransactionType(TransactionType.Sale)
        .withAmount(BigDecimalMoney(BigDecimal("150.00"), MaterialCurrency("ARS", "$", MaterialCurrency.Exponent.TWO))).build()

    @Test
    fun equalRequestsAreOneEntryOfAHashSet() {
        assertEquals(1, hashSetOf(request(), request()).size)
    }

    @Test
    fun aChipCardApprovedByTheCardButDeclinedOnlineIsAnError() {
        answer("startReaderTransaction", Operation.Success(ReadCardResult.Emv.Chip.Inserted))
        answer("startChipEmv", Operation.Success(ReadCardResult.Emv.Chip.MustGoOnline(chipCard, now)))
        answer("continueChipProcessWithOnlineResult", Operation.Success(ReadCardResult.Emv.Chip.OnlineResult.Approved(chipCard)))

        val online = connectedAndWaiting(request()) as ReaderResult.MustGoOnline
        assertSame(chipCard, online.card)
        assertEquals(CardReadMode.Chip, (reader.lastStatus as ReaderStatus.Connected.Processing.Card).cardReadMode)

        val declined = ReaderResponse(ServerTlvResponse("8A023035", "declined"), false)
        val error = (online.continueWithOnlineResult(declined).outcome() as Operation.Error).error
        assertEquals(ReaderError(ReaderErrorType.ApprovedByReaderButDeclinedOnline, "8A023035"), error)
        assertTrue(reader.lastStatus is ReaderStatus.Connected.Idle)
    }

    @Test
    fun aSwipedCardAsksForThePinWhenItsServiceCodeSaysSoAndGoesOnlineWithoutItWhereThePadCannot() {
        fun swipe(serviceCode: String) = ReadCardResult.Swipe(
            TransactionCard.Magnetic("4509********0001", "2812", "A B", serviceCode, EncryptedData("track"), null, false), now)
        answer("startReaderTransaction", Operation.Success(swipe("201")), Operation.Success(swipe("206")))
        answer("requestSwipePin", Operation.Error(ReaderError(ReaderErrorType.PinNotSupported)))

        val noPin = connectedAndWaiting(request()) as ReaderResult.MustGoOnline
        assertEquals("201", noPin.card.serviceCode)
        assertEquals(listOf("connectToDevice()", "info()", "prepareForProcessing()", "startReaderTransaction()"), calls)
        reader.resetToIdle().outcome()

        calls.clear()
        val withoutPad = connectedAndWaiting(request()) as ReaderResult.MustGoOnline
        assertEquals("206", withoutPad.card.serviceCode)
        assertEquals("requestSwipePin(206)", calls.last())
    }

    @Test
    fun aSwipePinRequestThatLosesTheReaderLeavesItNotConnected() {
        answer("startReaderTransaction", Operation.Success(ReadCardResult.Swipe(
            TransactionCard.Magnetic("4509********0001", "2812", "A B", "206", EncryptedData("track"), null, false), now)))
        answer("requestSwipePin", Operation.Error(ReaderError(ReaderErrorType.ConnectionError)))
        answer("connectToDevice", Operation.Success(Unit))
        answer("info", Operation.Success(info))
        answer("prepareForProcessing", Operation.Success(Unit))
        reader.connect().outcome()
        reader.prepareForProcessing(ReaderConfiguration(emptyMap())).outcome()
        assertEquals(ReaderErrorType.ConnectionError, (reader.startWaitingCard(request()).outcome() as Operation.Error).error.type)
        assertSame(ReaderStatus.NotConnected, reader.lastStatus)
    }

    @Test
    fun aChipCardGoesOnlineAfterTheChosenAppAndThePinAndAnAnswerCountsOnce() {
        val apps = listOf(app("A0000000031010"), app("A0000000032010"))
        val pinEntered = MutableLiveData<Operation<ReaderError, ReadCardResult>>()
        answer("startReaderTransaction", Operation.Success(ReadCardResult.Emv.Chip.Inserted))
        answer("startChipEmv", Operation.Success(ReadCardResult.Emv.Chip.MustSelectEmvApp(apps)))
        answer("continueEmvProcessWithApp", Operation.Success(ReadCardResult.Emv.Pin(CardReadMode.Chip) { pinEntered }))
        answer("continueChipProcessWithOnlineResult", Operation.Success(ReadCardResult.Emv.Chip.OnlineResult.Approved(chipCard)))

        val selectApp = connectedAndWaiting(request()) as ReaderResult.MustSelectEmvApp
        assertEquals(apps, selectApp.availableEmvApp)
        val online = selectApp.selectEmvApp(apps[1]).also { it.observeForever {} }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("continueEmvProcessWithApp(A0000000032010)", calls.last())
        assertEquals(CardReadMode.Chip, (reader.lastStatus as ReaderStatus.Connected.Processing.Pin).cardReadMode)
        assertEquals(ReaderErrorType.InvalidOperationForCurrentState,
            (selectApp.selectEmvApp(apps[0]).outcome() as Operation.Error).error.type)

        pinEntered.value = Operation.Success(ReadCardResult.Emv.Chip.MustGoOnline(chipCard, now))
        shadowOf(Looper.getMainLooper()).idle()
        val mustGoOnline = (online.value as Operation.Success).value as ReaderResult.MustGoOnline
        val approved = ReaderResponse(ServerTlvResponse("8A023030", "approved"), true)
        val decision = (mustGoOnline.continueWithOnlineResult(approved).outcome() as Operation.Success).value
        assertSame(chipCard, (decision as ReaderResult.CardDecision.Approved).card)
        assertTrue(reader.lastStatus is ReaderStatus.Connected.Idle)
    }

    private fun app(aid: String) = object : EmvApp {
        override val app = aid
        override val mAppName: String? = null
    }
}
