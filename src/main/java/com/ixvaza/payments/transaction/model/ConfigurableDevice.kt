/*
 * Pairs a device with the reader configuration meant for it, as a value type with data-class
 * equality.
 */
package com.ixvaza.payments.transaction.model

import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.model.device.Device

data class ConfigurableDevice(
    val device: Device,
    val configuration: ReaderConfiguration,
)
