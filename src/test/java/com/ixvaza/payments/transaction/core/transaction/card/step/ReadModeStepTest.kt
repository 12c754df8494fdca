package com.ixvaza.payments.transaction.core.transaction.card.step

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.local.LoggerMemoryBuffer
import com.ixvaza.cps.model.model.BigDecimalMoney
import com.ixvaza.cps.model.model.MaterialCurrency
import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.cps.model.model.transaction.reader.CardInsertionStatus
import com.ixvaza.cps.utils.general.versionmanager.VersionManagerOnlyLastValid
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.payments.transaction.model.transaction.TransactionTotal
import com.ixvaza.payments.transaction.model.transaction.card.ReadConfig
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import com.ixvaza.payments.transaction.transaction.card.step.requireReadMode.RequireReadModeStepError
import com.ixvaza.payments.transaction.transaction.card.step.requireReadMode.RequireReadModeStepResult
import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.device.ReaderModel
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import com.ixvaza.reader.reader.Reader
import com.ixvaza.reader.reader.ReaderStatus
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/** Card sale (job 3): the read-mode step refreshes the reader's info, asks how to read the card and hands on the answer with the refreshed info; a reader that can't refresh ends the step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReadModeStepTest {

    private val refreshed = ReaderInfo("QB-1", "2.0", "1.0", "1.0", ReaderModel.GardazoQposBt, null)

    private fun step(update: Operation<ReaderError, Unit>): ConfigurableReader = ConfigurableReader(double<Reader> { name, _ ->
        when (name) {
            "updateInfo" -> MutableLiveData(update)
            "getLastStatus" -> ReaderStatus.Connected.Idle(double<Device>(), refreshed)
            else -> null
        }
    }, ReaderConfiguration(emptyMap()))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theChosenReadModeGoesOnWithTheRefreshedInfo() {
        val reader = step(Operation.Success(Unit))
        val step = CardTransactionStepFactoryImpl().requireReadModeStep({ true }, VersionManagerOnlyLastValid().newVersion(), reader,
            LogContextFactory(LoggerMemoryBuffer()))
        val result = step.require().also { it.observeForever {} }
        idle()
        val config = ReadConfig(setOf(CardReadMode.Nfc), 20_000, CardInsertionStatus.NotInserted,
            TransactionTotal(BigDecimalMoney(BigDecimal.TEN, MaterialCurrency("ARS", "$", MaterialCurrency.Exponent.TWO))))
        step.transactionState.value!!.provide(config)
        idle()
        assertEquals(RequireReadModeStepResult(reader, refreshed, config), (result.value as Operation.Success).value)
    }

    @Test
    fun aReaderThatCantRefreshEndsTheStepWithoutAsking() {
        val error = ReaderError(ReaderErrorType.Timeout)
        val reader = step(Operation.Error(error))
        val step = CardTransactionStepFactoryImpl().requireReadModeStep({ true }, VersionManagerOnlyLastValid().newVersion(), reader,
            LogContextFactory(LoggerMemoryBuffer()))
        val result = step.require().also { it.observeForever {} }
        idle()
        assertEquals(RequireReadModeStepError(error, reader), (result.value as Operation.Error).error)
        assertNull(step.transactionState.value)
    }
}
