package com.ixvaza.featureReaderConfig.ui.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.cps.utils.operations.asHotStream
import com.ixvaza.featureReaderConfig.ui.update.model.SelectedDevice
import com.ixvaza.featureReaderConfig.ui.update.model.SelectedReader
import com.ixvaza.reader.model.device.Device
import com.ixvaza.reader.reader.Reader
import com.ixvaza.reader.service.ReadersService
import o.OperationError

/**
 * The reader-update flow's shared state (one per ReadersUpdateActivity, read by every screen of the
 * flow): the device picked on the lookup screen and the reader that ReadersService gives for it.
 */
class ReaderUpdateViewModel(
    private val readersService: ReadersService,
) : ViewModel() {

    private val selectedDevice = MutableLiveData<SelectedDevice>(SelectedDevice.None)

    private val readerNotFound = MutableLiveData<OperationError>()

    /** The reader of the selected device; None while no device is selected or it has no reader. */
    val reader: LiveData<SelectedReader> = selectedDevice.switchMap { selection ->
        when (selection) {
            is SelectedDevice.None -> MutableLiveData<SelectedReader>(SelectedReader.None)
            is SelectedDevice.Selected -> readersService.getReader(selection.device).map { operation ->
                if (operation is Operation.Error<*, *>) readerNotFound.value = OperationError.Unexpected
                if (operation is Operation.Success<*, *>) SelectedReader.Selected(operation.value as Reader) else SelectedReader.None
            }
        }
    }

    /** Emits when the selected device has no reader (not supported, or not found by the scan). */
    fun getReaderNotFound(): LiveData<OperationError> = readerNotFound

    fun onDeviceSelected(device: Device) {
        selectedDevice.value = SelectedDevice.Selected(device)
    }

    /** Leaving the flow's details: the selected reader is disconnected and the selection dropped. */
    fun clearSelection() {
        (reader.value as? SelectedReader.Selected)?.reader?.disconnect()?.asHotStream()
        selectedDevice.value = SelectedDevice.None
    }

    /** An update failed: the reader goes back to idle, so the update can be tried again. */
    fun readerUpdateError() {
        (reader.value as? SelectedReader.Selected)?.reader?.resetToIdle()?.asHotStream()
    }
}
