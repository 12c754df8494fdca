package com.ixvaza.reader.gardazo.model

/** Progress or result of a firmware update on the reader. */
enum class GardazoFirmwareUpdateResult {
    UpdateSuccess,
    UpdateFail,
    UpdatePacketVerifyError,
    UpdatePacketLenError,
    UpdateLowPower,
    Updating,
    UsbReconnecting,
}
