package com.ixvaza.reader.reader

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.local.LoggerMemoryBuffer
import com.ixvaza.cps.model.model.BigDecimalMoney
import com.ixvaza.cps.model.model.MaterialCurrency
import com.ixvaza.cps.model.model.transaction.TransactionType
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.hardware.HardwareReader
import com.ixvaza.reader.hardware.HardwareReaderFactory
import com.ixvaza.reader.model.ReaderConnectionResult
import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.model.configuration.ReaderConfigurator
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
import com.ixvaza.reader.scanner.ReaderScannerService
import com.ixvaza.reader.model.ScannerResult
import com.ixvaza.reader.service.ReadersService
import java.math.BigDecimal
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
 * Reader selection, update and activation (jobs 16 to 18): a reader that asks for an enablement token stays not connected
 * until it takes one; a failed connection leaves it not connected, ready to connect again; a reader being configured takes
 * no card until the configuration ends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MposReaderConnectTest {

    private val device = ScanData(NormalDevice(DeviceId("00:11"), "MagicPos", DeviceType.MagicPos, DeviceConnectionStrength(-40)),
        ConnectionInterface.Bluetooth("00:11"))

    /** The hardware double: each call gives the answer queued under its name, and is recorded. */
    private val calls = mutableListOf<String>()
    private val answers = mutableMapOf<String, ArrayDeque<LiveData<out Operation<ReaderError, Any>>>>()
    private fun answer(name: String, vararg operations: LiveData<out Operation<ReaderError, Any>>) {
        answers.getOrPut(name) { ArrayDeque() } += operations
    }
    private val hardware = double<HardwareReader> { name, args ->
        val call = if (name == "getInfo") "info" else name
        calls += call + args.joinToString(",", "(", ")") { it as? String ?: "" }
        answers.getValue(call).removeFirst()
    }

    /** The reader of the found device, as the reader service gives it once a reader family has installed its factory. */
    private val reader: Reader = ReadersService.Builder()
        .addReader(double<HardwareReaderFactory> { name, _ -> if (name == "canCreateHardwareReader") true else hardware },
            double<ReaderScannerService> { _, _ -> MutableLiveData<ScannerResult<ScanData>>() })
        .build(SwipePinDeciderLastServiceCodeDigit(), LogContextFactory(LoggerMemoryBuffer()))
        .getReader(device).let { (it.value as Operation.Success).value }

    private fun <T> LiveData<T>.observed() = also { it.observeForever {} }.also { shadowOf(Looper.getMainLooper()).idle() }
    private fun info(tokenRequired: Boolean?) = ReaderInfo("MP-1", "2.0", "1.0", "1.0", ReaderModel.GardazoMagicPos, null, tokenRequired)

    @Test
    fun aReaderThatAsksForAnEnablementTokenIsNotConnectedUntilItTakesOne() {
        val link = MutableLiveData<Operation<ReaderError, Any>>()
        answer("connectToDevice", link)
        answer("info", MutableLiveData(Operation.Success(info(tokenRequired = true))))
        answer("updateEnablementToken", MutableLiveData(Operation.Success(Unit)))

        val connecting = reader.connect().observed()
        assertEquals(ReaderStatus.Connecting(device), reader.lastStatus)
        link.value = Operation.Success(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        val tokenAsked = (connecting.value as Operation.Success).value as ReaderConnectionResult.RequestingEnablementToken
        assertSame(ReaderStatus.NotConnected, reader.lastStatus)
        assertEquals(ReaderErrorType.InvalidOperationForCurrentState,
            (reader.prepareForProcessing(ReaderConfiguration(emptyMap())).observed().value as Operation.Error).error.type)

        assertTrue(tokenAsked.setEnablementToken("T-9").observed().value is Operation.Success)
        assertEquals(listOf("connectToDevice()", "info()", "updateEnablementToken(T-9)"), calls)
        assertEquals(ReaderStatus.Connected.Idle(device, info(tokenRequired = true)), reader.lastStatus)
    }

    @Test
    fun aFailedConnectionLeavesTheReaderNotConnectedAndReadyToConnectAgain() {
        answer("connectToDevice", MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ConnectionError))),
            MutableLiveData(Operation.Success(Unit)))
        answer("info", MutableLiveData(Operation.Success(info(tokenRequired = null))))

        assertEquals(ReaderErrorType.ConnectionError, (reader.connect().observed().value as Operation.Error).error.type)
        assertSame(ReaderStatus.NotConnected, reader.lastStatus)

        assertSame(ReaderConnectionResult.Success, (reader.connect().observed().value as Operation.Success).value)
        assertEquals(ReaderStatus.Connected.Idle(device, info(tokenRequired = null)), reader.lastStatus)
    }

    @Test
    fun aReaderBeingConfiguredTakesNoCardUntilTheConfigurationEnds() {
        val configuring = MutableLiveData<Operation<ReaderError, Any>>()
        answer("connectToDevice", MutableLiveData(Operation.Success(Unit)))
        answer("info", MutableLiveData(Operation.Success(info(tokenRequired = false))))
        answer("configureWithConfigurator", configuring, MutableLiveData(Operation.Error(ReaderError(ReaderErrorType.ConnectionError))))
        reader.connect().observed()
        val configurator = double<ReaderConfigurator>()
        val request = ReaderTransactionRequest.Builder().withChip().withTransactionType(TransactionType.Sale)
            .withAmount(BigDecimalMoney(BigDecimal("10.00"), MaterialCurrency("ARS", "$", MaterialCurrency.Exponent.TWO))).build()

        val update = reader.configureWithConfigurator(configurator).observed()
        assertEquals(ReaderStatus.Connected.UpdatingConfiguration(device, info(tokenRequired = false), configurator), reader.lastStatus)
        assertEquals(ReaderErrorType.ReaderBusy, (reader.startWaitingCard(request).observed().value as Operation.Error).error.type)
        configuring.value = Operation.Success(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(update.value is Operation.Success)
        assertEquals(ReaderStatus.Connected.Idle(device, info(tokenRequired = false)), reader.lastStatus)

        reader.configureWithConfigurator(configurator).observed()
        assertSame(ReaderStatus.NotConnected, reader.lastStatus)
    }
}
