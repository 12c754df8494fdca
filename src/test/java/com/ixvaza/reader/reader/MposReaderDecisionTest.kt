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
import com.ixvaza.cps.model.model.transaction.online.ReaderResponse
import com.ixvaza.cps.model.model.transaction.online.ServerTlvResponse
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.hardware.HardwareReader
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
 * Card sale with a reader (job 3): a contactless card's decision is the server's (approved with the card, or declined), read
 * from the reader's contactless state; a chip card that declines after going online hands on its reversal data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MposReaderDecisionTest {

    private val card = TransactionCard.Emv(CardReadMode.Nfc, "4509********0001", "2812", null, null, null, EncryptedData("tlv"),
        null, null, null)
    private val reversal = EncryptedData("reversal", "ksn")
    private val calls = mutableListOf<String>()
    private val answers = mutableMapOf<String, ArrayDeque<Operation<ReaderError, Any>>>()
    private fun answer(name: String, vararg operations: Operation<ReaderError, Any>) {
        answers.getOrPut(name) { ArrayDeque() } += operations
    }
    private val hardware = double<HardwareReader> { name, _ ->
        val call = if (name == "getInfo") "info" else name
        calls += call
        MutableLiveData(answers.getValue(call).removeFirst())
    }
    private val reader: Reader = run {
        val device = NormalDevice(DeviceId("00:11"), "MPOS", DeviceType.MagicPos, DeviceConnectionStrength(-40))
        MposReader(StateHandler(device, ScanData(device, ConnectionInterface.Bluetooth("00:11")), hardware, SwipePinDeciderLastServiceCodeDigit()),
            ContextProvider(LogContextFactory(LoggerMemoryBuffer()).getLogContext("MPOS", LogLevel.Info, "00:11")))
    }

    private fun <T> LiveData<Operation<ReaderError, T>>.success(): T {
        observeForever {}
        shadowOf(Looper.getMainLooper()).idle()
        return (value as Operation.Success).value
    }

    private fun waitingCard(): ReaderResult {
        answer("connectToDevice", Operation.Success(Unit))
        answer("info", Operation.Success(ReaderInfo("MP-1", "2.0", "", "", ReaderModel.GardazoMagicPos, null)))
        answer("prepareForProcessing", Operation.Success(Unit))
        reader.connect().success()
        reader.prepareForProcessing(ReaderConfiguration(emptyMap())).success()
        val pesos = BigDecimalMoney(BigDecimal("150.00"), MaterialCurrency("ARS", "$", MaterialCurrency.Exponent.TWO))
        return reader.startWaitingCard(ReaderTransactionRequest.Builder().withChip().withNfc().withTransactionType(TransactionType.Sale)
            .withAmount(pesos).build()).success()
    }

    private fun ReaderResult.answered(approved: Boolean) =
        (this as ReaderResult.MustGoOnline).continueWithOnlineResult(ReaderResponse(ServerTlvResponse("8A02", "m"), approved)).success()

    @Test
    fun aContactlessCardsDecisionIsTheServersAndAChipCardDecliningAfterwardsHandsOnItsReversalData() {
        answer("startReaderTransaction", Operation.Success(ReadCardResult.Emv.Nfc.MustGoOnline(card, DateTime(0))),
            Operation.Success(ReadCardResult.Emv.Nfc.MustGoOnline(card, DateTime(0))), Operation.Success(ReadCardResult.Emv.Chip.Inserted))
        answer("continueNfcProcessWithOnlineResult", Operation.Success(Unit), Operation.Success(Unit))
        answer("startChipEmv", Operation.Success(ReadCardResult.Emv.Chip.MustGoOnline(card, DateTime(0))))
        answer("continueChipProcessWithOnlineResult", Operation.Success(ReadCardResult.Emv.Chip.OnlineResult.Declined(reversal)))

        val tapped = waitingCard()
        assertEquals(CardReadMode.Nfc, (reader.lastStatus as ReaderStatus.Connected.Processing.Card).cardReadMode)
        assertSame(card, (tapped.answered(approved = true) as ReaderResult.CardDecision.Approved).card)
        assertTrue(reader.lastStatus is ReaderStatus.Connected.Idle)

        val declined = waitingCard().answered(approved = false) as ReaderResult.CardDecision.Declined
        assertEquals(null, declined.encryptedData)

        val chip = waitingCard().answered(approved = true) as ReaderResult.CardDecision.Declined
        assertSame(reversal, chip.encryptedData)
        assertEquals("continueChipProcessWithOnlineResult", calls.last())
        assertTrue(reader.lastStatus is ReaderStatus.Connected.Idle)
    }
}
