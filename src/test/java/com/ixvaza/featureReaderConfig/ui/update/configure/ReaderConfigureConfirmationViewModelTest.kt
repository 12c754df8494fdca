package com.ixvaza.featureReaderConfig.ui.update.configure

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.local.LoggerMemoryBuffer
import com.ixvaza.cps.model.model.transaction.reader.BatteryInfo
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.featureReaderConfig.ui.update.ReaderUpdateViewModel
import com.ixvaza.featureReaderConfig.ui.update.details.model.ReaderConfirmationError
import com.ixvaza.reader.hardware.HardwareReader
import com.ixvaza.reader.hardware.HardwareReaderFactory
import com.ixvaza.reader.model.ScannerResult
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
import com.ixvaza.reader.scanner.ReaderScannerService
import com.ixvaza.reader.service.ReadersService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/**
 * Reader update (job 17), the confirmation screen: nothing happens until its update button; then a charging (or silent)
 * reader goes on to the update once, and one not charging gets the connect-to-power error instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderConfigureConfirmationViewModelTest {

    private val idle = { shadowOf(Looper.getMainLooper()).idle() }
    private val device = ScanData(NormalDevice(DeviceId("00:11"), "MagicPos", DeviceType.MagicPos, DeviceConnectionStrength(-40)),
        ConnectionInterface.Bluetooth("00:11"))

    /** The screen over a connected reader with [battery]; answers what it shows: navigations to the update and the error. */
    private fun screen(battery: BatteryInfo?): Pair<ReaderConfigureConfirmationViewModel, () -> Pair<Int, ReaderConfirmationError?>> {
        val info = ReaderInfo("MP-1", "1.0", "1.0", "1.0", ReaderModel.GardazoMagicPos, battery, false)
        // The reader answers later, as over Bluetooth.
        val hardware = double<HardwareReader> { name, _ ->
            MutableLiveData<Operation<ReaderError, Any>>().apply { postValue(Operation.Success(if (name == "getInfo") info else Unit)) }
        }
        val readers = ReadersService.Builder()
            .addReader(double<HardwareReaderFactory> { name, _ -> if (name == "canCreateHardwareReader") true else hardware },
                double<ReaderScannerService> { _, _ -> MutableLiveData<ScannerResult<ScanData>>() })
            .build(SwipePinDeciderLastServiceCodeDigit(), LogContextFactory(LoggerMemoryBuffer()))
        (readers.getReader(device).value as Operation.Success).value.connect().observeForever { }
        idle()
        val flow = ReaderUpdateViewModel(readers).apply { onDeviceSelected(device); reader.observeForever { } }
        // As ReaderConfigureConfirmationFragment observes it.
        val viewModel = ReaderConfigureConfirmationViewModel.create(flow, readers)
        var navigations = 0
        viewModel.getNavigateToReaderUpdate().observeForever { navigations++ }
        viewModel.getError().observeForever { }
        idle()
        return viewModel to { navigations to viewModel.getError().value?.value }
    }

    @Test
    fun theUpdateStartsOnlyOnTheButtonAndOnlyWithACharger() {
        val (charging, shown) = screen(BatteryInfo(40.0, true))
        assertEquals(0 to null, shown())
        charging.onUpdateRequested(); idle()
        assertEquals(1 to null, shown())

        val (unplugged, shownUnplugged) = screen(BatteryInfo(40.0, false))
        assertEquals(0 to null, shownUnplugged())
        unplugged.onUpdateRequested(); idle()
        assertEquals(0 to ReaderConfirmationError.ReaderError, shownUnplugged())
    }
}
