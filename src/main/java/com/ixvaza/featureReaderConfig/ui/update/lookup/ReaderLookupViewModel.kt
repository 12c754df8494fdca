package com.ixvaza.featureReaderConfig.ui.update.lookup

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.featureReaderConfig.ui.update.ReaderUpdateViewModel
import com.ixvaza.featureReaderConfig.ui.update.lookup.model.ReaderLookupError
import com.ixvaza.featureReaderConfig.ui.update.lookup.model.ToReaderDetailsDirection
import com.ixvaza.features.utils.permissions.PermissionChainer
import com.ixvaza.features.utils.permissions.PermissionState
import com.ixvaza.features.utils.permissions.model.PermissionGroup
import com.ixvaza.reader.model.ScannerResult
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.service.ReadersService
import o.FragmentStarter
import o.Labeled
import o.ObservableValue

/**
 * The reader lookup screen: asks for the Bluetooth and location permissions, scans for readers,
 * lists the devices found and hands the picked one to the flow's ReaderUpdateViewModel.
 */
class ReaderLookupViewModel(
    private val permissionChainer: PermissionChainer,
    private val readersService: ReadersService,
    private val model: ReaderUpdateViewModel,
) : ViewModel() {

    companion object {
        private const val SCAN_TIMEOUT_MILLIS = 10_000L

        fun create(
            permissionChainer: PermissionChainer,
            readersService: ReadersService,
            model: ReaderUpdateViewModel,
        ): ReaderLookupViewModel = ReaderLookupViewModel(permissionChainer, readersService, model)
    }

    private var activityStarter: FragmentStarter? = null

    val navigateBack = ObservableValue<Unit>()

    val readerSelected = ObservableValue<ToReaderDetailsDirection>()

    val foundDevices: LiveData<List<Device>> = readersService.scanResult.map { result ->
        (result as? ScannerResult.Success)?.list.orEmpty()
    }

    /** Loading while the scan runs and has found nothing yet. */
    val loading = ObservableValue(readersService.scanResult.map { result ->
        result is ScannerResult.Success && result.isScanning && result.list.isEmpty()
    })

    val error = ObservableValue<Labeled<ReaderLookupError>>().apply {
        addSource(readersService.scanResult) { result ->
            val starter = activityStarter
            if (result is ScannerResult.Error && result.type == ScannerResult.ErrorType.BluetoothIsOff && starter != null) {
                // Bluetooth off: the system is asked to turn it on; the scan starts again on resume.
                starter.onActivityResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            } else if (result is ScannerResult.Error) {
                value = Labeled(ReaderLookupError.BluetoothError)
            } else if (result is ScannerResult.Success && !result.isScanning && result.list.isEmpty()) {
                value = Labeled(ReaderLookupError.NoReadersFound)
            }
        }
    }

    /** True from a permission request until its answer, so a resume in between doesn't ask again. */
    private var requesting = false

    private val permissionObserver = Observer<PermissionState> { state ->
        when (state) {
            PermissionState.HasPermissions -> {
                requesting = false
                readersService.startScanning(SCAN_TIMEOUT_MILLIS)
            }
            PermissionState.CantContinue -> {
                requesting = false
                navigateBack.value = Unit
            }
            else -> Unit
        }
    }

    init {
        permissionChainer.state.observeForever(permissionObserver)
    }

    fun setAuthorities(starter: FragmentStarter) {
        activityStarter = starter
    }

    fun permissionResult(granted: Boolean) = permissionChainer.onPermissionResult(granted)

    fun resumeScanning() {
        if (requesting) return
        requesting = true
        permissionChainer.chain(PermissionGroup.Bluetooth).chain(PermissionGroup.Location).requestPermissions()
    }

    fun onDeviceSelected(device: Device) {
        readersService.stopScanning()
        if (readersService.getReader(device).value is Operation.Error<*, *>) {
            error.value = Labeled(ReaderLookupError.ReaderCreationError)
        } else {
            model.onDeviceSelected(device)
            readerSelected.value = ToReaderDetailsDirection(device)
        }
    }

    fun onErrorResolved(error: Labeled<ReaderLookupError>) {
        this.error.value = Labeled.empty()
    }

    fun backRequested() {
        readersService.stopScanning()
        navigateBack.value = Unit
    }

    override fun onCleared() {
        permissionChainer.state.removeObserver(permissionObserver)
        readersService.stopScanning()
    }
}
