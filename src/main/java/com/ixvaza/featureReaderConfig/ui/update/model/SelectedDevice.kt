/*
 * Models the device choice as exactly two cases, nothing chosen or one chosen Device, so a `when`
 * over it must handle both.
 */
package com.ixvaza.featureReaderConfig.ui.update.model

import com.ixvaza.reader.model.device.Device

internal sealed class SelectedDevice {

    internal object None : SelectedDevice()

    internal class Selected(val device: Device) : SelectedDevice()

}
