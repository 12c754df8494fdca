package com.ixvaza.reader.model.device

sealed class ConnectionInterface {
    class Bluetooth(val mac: String) : ConnectionInterface()
    object Serial : ConnectionInterface()
}
