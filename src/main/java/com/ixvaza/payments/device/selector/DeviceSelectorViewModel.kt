/*
 * Contract between the device selector screen and its state: three action methods (choose, unlink,
 * open the bottom sheet) and ObservableValue getters the screen watches for setup, visibility,
 * selection, found devices, reader info and expected model.
 */
package com.ixvaza.payments.device.selector

import com.ixvaza.payments.device.selector.model.ReaderSelectorSetup
import com.ixvaza.reader.model.device.Device
import com.model.ixvaza.model.reader.ReaderModel
import o.ObservableValue
import o.ReaderInfo

interface DeviceSelectorViewModel {
    fun deviceSelected(device: Device)
    fun unlinkDevice(device: Device)
    fun bottomSheetRequested()

    fun getBottomSheetSetup(): ObservableValue<ReaderSelectorSetup>
    fun getBottomSheetVisible(): ObservableValue<Boolean>
    fun getSelectedDevice(): ObservableValue<Device>
    fun getFoundDevices(): ObservableValue<List<Device>>
    fun getReaderInfo(): ObservableValue<ReaderInfo>
    fun getExpectedReaderModel(): ObservableValue<ReaderModel>
}
