package com.ixvaza.featureReaderConfig.ui.update.lookup

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.MutableLiveData
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.local.LoggerMemoryBuffer
import com.ixvaza.featureReaderConfig.ui.update.ReaderUpdateViewModel
import com.ixvaza.featureReaderConfig.ui.update.lookup.model.ReaderLookupError
import com.ixvaza.featureReaderConfig.ui.update.model.SelectedReader
import com.ixvaza.features.utils.permissions.PermissionChainerImpl
import com.ixvaza.features.utils.permissions.PermissionCheckerImpl
import com.ixvaza.features.utils.permissions.PermissionRequester
import com.ixvaza.reader.hardware.HardwareReader
import com.ixvaza.reader.hardware.HardwareReaderFactory
import com.ixvaza.reader.model.ScannerResult
import com.ixvaza.reader.model.device.ConnectionInterface
import com.ixvaza.reader.model.device.DeviceConnectionStrength
import com.ixvaza.reader.model.device.DeviceId
import com.ixvaza.reader.model.device.DeviceType
import com.ixvaza.reader.model.device.NormalDevice
import com.ixvaza.reader.model.device.ScanData
import com.ixvaza.reader.model.swipePinDecider.SwipePinDeciderLastServiceCodeDigit
import com.ixvaza.reader.scanner.ReaderScannerService
import com.ixvaza.reader.service.ReadersService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.double

/** Reader lookup (job 17): Bluetooth then location are asked for, the scan starts once both are given, an empty scan says no reader was found, and a picked reader goes on to its details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderLookupViewModelTest {

    @Test
    fun theScanStartsAfterBothPermissionsAndAPickedReaderGoesToItsDetails() {
        val asked = mutableListOf<List<String>>()
        val launcher = object : ActivityResultLauncher<Array<String>>() {
            override fun launch(input: Array<String>, options: ActivityOptionsCompat?) { asked += input.toList() }
            override fun unregister() {}
            override fun getContract() = ActivityResultContracts.RequestMultiplePermissions()
        }
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val scan = MutableLiveData<ScannerResult<ScanData>>(ScannerResult.Idle())
        val scanner = mutableListOf<String>()
        val readers = ReadersService.Builder()
            .addReader(double<HardwareReaderFactory> { name, _ -> if (name == "canCreateHardwareReader") true else double<HardwareReader>() },
                double<ReaderScannerService> { name, args -> if (name == "getScanResult") scan else { scanner += "$name ${args.joinToString()}"; null } })
            .build(SwipePinDeciderLastServiceCodeDigit(), LogContextFactory(LoggerMemoryBuffer()))
        val flow = ReaderUpdateViewModel(readers).also { it.reader.observeForever {} }
        val vm = ReaderLookupViewModel.create(
            PermissionChainerImpl(Build.VERSION.SDK_INT, activity, PermissionRequester(activity, launcher, PermissionCheckerImpl())), readers, flow)
        listOf(vm.error, vm.readerSelected, vm.foundDevices).forEach { it.observeForever {} }
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        vm.resumeScanning()
        vm.permissionResult(true)
        vm.permissionResult(true)
        assertEquals(listOf(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT),
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)), asked)
        assertEquals(listOf("startScanning 10000"), scanner)

        val device = ScanData(NormalDevice(DeviceId("00:11"), "MagicPos", DeviceType.MagicPos, DeviceConnectionStrength(-40)),
            ConnectionInterface.Bluetooth("00:11"))
        scan.value = ScannerResult.Success(listOf(device), isScanning = true)
        idle()
        assertEquals(listOf(device), vm.foundDevices.value)
        assertEquals(null, vm.error.value)
        scan.value = ScannerResult.Success(emptyList(), isScanning = false)
        idle()
        assertEquals(ReaderLookupError.NoReadersFound, vm.error.value?.value)

        vm.onDeviceSelected(device)
        idle()
        assertSame(device, vm.readerSelected.value?.device)
        assertTrue(flow.reader.value is SelectedReader.Selected)
        assertEquals("stopScanning ", scanner.last())
    }
}
