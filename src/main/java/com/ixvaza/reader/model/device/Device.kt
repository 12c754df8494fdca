/*
 * Common serializable properties of a device, including its connection strength.
 */
package com.ixvaza.reader.model.device

import java.io.Serializable

 interface Device : Serializable {
    val id: DeviceId
    val type: DeviceType
    val name: String
    val strength: DeviceConnectionStrength
}
