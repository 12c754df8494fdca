package com.ixvaza.payments.transaction.core.transaction.card.step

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
import com.ixvaza.cps.model.model.transaction.reader.CardInsertionStatus
import com.ixvaza.cps.utils.function.FunctionWasConsumedException
import com.ixvaza.cps.utils.general.versionmanager.VersionManagerOnlyLastValid
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.core.transaction.card.CardTransactionImpl
import com.ixvaza.payments.transaction.core.transaction.card.step.waitCard.NfcTryAgainStep
import com.ixvaza.payments.transaction.core.transaction.card.step.waitCard.StartCardWaitingResult
import com.ixvaza.payments.transaction.core.transaction.card.step.waitCard.StartWaitingCardStepError
import com.ixvaza.payments.transaction.model.ConfigurableDevice
import com.ixvaza.payments.transaction.model.TransactionData
import com.ixvaza.payments.transaction.model.transaction.TransactionTotal
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionConfirmation
import com.ixvaza.payments.transaction.model.transaction.card.ReadConfig
import com.ixvaza.payments.transaction.transaction.card.CardTransaction
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.reader.model.ReaderResult
import com.ixvaza.reader.model.card.TransactionCard
import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.device.ReaderModel
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import com.ixvaza.reader.reader.Reader
import com.ixvaza.reader.reader.ReaderTransactionRequest
import com.ixvaza.reader.service.ReadersService
import java.math.BigDecimal
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/**
 * Card sale with a card reader (job 3): the engine's steps, built as CardTransactionStepFactoryDefinition builds them, take the
 * device, wait for the card, let the cardholder pick the chip app and ask to confirm a card that must go online; a reader error
 * keeps what the retry needs; an answer counts once, while the sale takes answers, and for the latest step only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardTransactionStepsTest {

    private val logs = LogContextFactory(LoggerMemoryBuffer())
    private val versions = VersionManagerOnlyLastValid()
    private val steps: CardTransactionStepFactory = CardTransactionStepFactoryImpl()
    private val configuration = ReaderConfiguration(emptyMap())
    private val device = ConfigurableDevice(double<Device>(), configuration)
    private val info = ReaderInfo("QB-1", "1.0", "1.0", "1.0", ReaderModel.GardazoQposBt, null)
    private val readConfig = ReadConfig(setOf(CardReadMode.Chip, CardReadMode.Nfc), 30_000, CardInsertionStatus.NotInserted,
        TransactionTotal(BigDecimalMoney(BigDecimal("150.00"), MaterialCurrency("ARS", "$", MaterialCurrency.Exponent.TWO))))
    private val card = TransactionCard.Emv(CardReadMode.Chip, "4509********0001", "2812", null, "201", null,
        EncryptedData("track"), null, "9F2608", null)
    private val mustGoOnline = ReaderResult.MustGoOnline(VersionManagerOnlyLastValid().newVersion(), card, DateTime(0)) { MutableLiveData() }

    /** The reader double: records the requests and gives the queued answers in turn. */
    private val requests = mutableListOf<ReaderTransactionRequest>()
    private val answers = ArrayDeque<Operation<ReaderError, ReaderResult>>()
    private val reader = ConfigurableReader(double<Reader> { name, args ->
        if (name == "startWaitingCard") requests += args[0] as ReaderTransactionRequest
        MutableLiveData(answers.removeFirst())
    }, configuration)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun <T> LiveData<T>.observed() = also { it.observeForever {} }
    private fun <T> LiveData<T>.settled() = observed().also { idle() }.value

    @Test
    fun aSaleGoesFromTheDeviceToAChipCardThatMustGoOnline() {
        val requireDevice = steps.requireDeviceStep({ true }, versions.newVersion(), logs)
        val chosenDevice = requireDevice.require().observed()
        idle()
        requireDevice.transactionState.value!!.provide(device)
        idle()
        assertSame(device, chosenDevice.value)

        val apps = listOf(app("A0000000031010"), app("A0000000032010"))
        val picked = mutableListOf<EmvApp>()
        answers += Operation.Success(ReaderResult.MustSelectEmvApp(VersionManagerOnlyLastValid().newVersion(), apps) {
            picked += it
            MutableLiveData(Operation.Success(mustGoOnline))
        })
        val waitCard = steps.starWaitingCardStep({ true }, versions.newVersion(), reader, info, readConfig,
            TransactionData(TransactionType.Sale), logs)
        val result = waitCard.startWaitingCard().observed()
        val request = requests.single()
        assertTrue(request.hasReadModes(listOf(CardReadMode.Chip, CardReadMode.Nfc)))
        assertFalse(request.hasReadMode(CardReadMode.Swipe))
        assertEquals(readConfig.transactionTotal.net, request.getAmount())
        assertEquals(TransactionType.Sale, request.getTransactionType())
        assertEquals(30_000L, request.getTimeout())

        idle()
        @Suppress("UNCHECKED_CAST")
        val selectApp = waitCard.transactionState.value as CardTransactionState.SelectEmvApp<EmvApp>
        assertEquals(apps, selectApp.availableEmvApp)
        selectApp.select(apps[1])
        assertEquals(listOf(apps[1]), picked)
        idle()
        val ready = (result.value as Operation.Success).value
        assertSame(mustGoOnline, ready.mustGoOnline)
        assertSame(reader, ready.configurableReader)
        assertSame(info, ready.readerInfo)
        assertEquals(readConfig, ready.readConfig)

        // The card read is put to the cardholder as a sale to confirm (confirming it logs a hidden string: the path ends here).
        val confirmation = steps.confirmationStep({ true }, versions.newVersion(), ready.configurableReader, ready.mustGoOnline,
            ready.readerInfo, ready.readConfig.transactionTotal, TransactionType.Sale, logs)
        assertTrue(confirmation.confirm().settled() is Operation.Loading)
        assertSame(card, (confirmation.transactionState.value as CardTransactionState.ConfirmTransaction.Sale).card)
    }

    @Test
    fun aReaderErrorKeepsWhatTheContactlessRetryNeeds() {
        val nfcError = ReaderError(ReaderErrorType.NfcTryAgain, "tap again")
        answers += Operation.Error(nfcError)
        val waitCard = steps.starWaitingCardStep({ true }, versions.newVersion(), reader, info, readConfig,
            TransactionData(TransactionType.Sale), logs)
        val error = (waitCard.startWaitingCard().settled() as Operation.Error).error
        assertSame(nfcError, error.readerError)
        assertSame(reader, error.configurableReader)
        assertSame(info, error.readerInfo)
        assertEquals(readConfig, error.readConfig)

        // CardTransactionImpl.recoverableError builds the retry from the error this way.
        val retry = NfcTryAgainStep(versions.newVersion(), error.configurableReader, error.readerInfo, error.readConfig)
        val timeout = ReaderError(ReaderErrorType.Timeout)
        answers += Operation.Error(timeout)
        assertEquals(StartWaitingCardStepError(timeout, reader, info, readConfig),
            (retry.tryAgain().settled() as Operation.Error).error)
        answers += Operation.Success(mustGoOnline)
        assertEquals(StartCardWaitingResult(reader, mustGoOnline, info, readConfig),
            (retry.tryAgain().settled() as Operation.Success).value)
    }

    @Test
    fun anAnswerCountsOnceWhileTheSaleTakesAnswersAndOnlyForTheLatestStep() {
        fun deviceRequired(enabled: Boolean): Pair<CardTransactionState.DeviceRequired, LiveData<ConfigurableDevice>> {
            val step = steps.requireDeviceStep({ enabled }, versions.newVersion(), logs)
            val device = step.require().observed()
            idle()
            return step.transactionState.value!! to device
        }

        val (ignored, noDevice) = deviceRequired(enabled = false)
        ignored.provide(device)
        idle()
        assertNull(noDevice.value)

        val (stale, _) = deviceRequired(enabled = true)
        val (latest, chosen) = deviceRequired(enabled = true)
        assertRefused { stale.provide(device) }
        latest.provide(device)
        idle()
        assertSame(device, chosen.value)
        assertRefused { latest.provide(ConfigurableDevice(double<Device>(), configuration)) }
        idle()
        assertSame(device, chosen.value)
    }

    @Test
    fun aNewCardTransactionShowsNoStateNorReaderStatusYet() {
        val transaction: CardTransaction = CardTransactionImpl<Any, CardTransactionConfirmation>(TransactionData(TransactionType.Sale),
            ReadersService.Builder().build(double(), logs), double(), double(), double(), logs, steps,
            logs.getLogContext("card", LogLevel.Info), versions)
        assertNull(transaction.transactionState.value)
        assertNull(transaction.readerStatus.value)
    }

    private fun assertRefused(answer: () -> Unit) {
        try {
            answer()
            fail("the answer was taken")
        } catch (_: FunctionWasConsumedException) {
        }
    }

    private fun app(aid: String) = object : EmvApp {
        override val app = aid
        override val mAppName: String? = null
    }
}
