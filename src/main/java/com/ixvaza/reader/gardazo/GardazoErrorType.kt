package com.ixvaza.reader.gardazo

/** Kind of error the reader reports. */
enum class GardazoErrorType {
    DEVICE_BUSY,
    DEVICE_RESET,
    INPUT_INVALID_FORMAT,
    CMD_ERROR,
    TIMEOUT,
    UNKNOWN,
}
