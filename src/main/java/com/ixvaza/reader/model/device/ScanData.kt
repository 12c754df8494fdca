package com.ixvaza.reader.model.device

/** A device found by a scanner, with the interface to connect to it through. */
data class ScanData(
    val device: Device,
    val connectionInterface: ConnectionInterface,
) : Device by device
