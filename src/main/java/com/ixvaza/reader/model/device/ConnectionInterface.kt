/*
 * Describes how a device is reached: over Bluetooth by its address, or serially.
 */
package com.ixvaza.reader.model.device

sealed class ConnectionInterface : java.io.Serializable {
    class Bluetooth(val mac: String) : ConnectionInterface()
    object Serial : ConnectionInterface()
}
