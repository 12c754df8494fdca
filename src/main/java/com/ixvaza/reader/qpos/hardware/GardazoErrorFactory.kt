/*
 * Translates a QPOSService library error into a GardazoError. The caller's message is passed
 * through unchanged, and the GardazoErrorType is chosen from the library's error value.
 */
package com.ixvaza.reader.qpos.hardware

import com.gardazo.xpos.QPOSService
import com.ixvaza.reader.gardazo.GardazoError
import com.ixvaza.reader.gardazo.GardazoErrorType

internal object GardazoErrorFactory {
    fun fromQposError(
        error: QPOSService.Error,
        message: String
    ): GardazoError = when (error) {
        QPOSService.Error.DEVICE_BUSY -> GardazoError(GardazoErrorType.DEVICE_BUSY, message)
        QPOSService.Error.DEVICE_RESET -> GardazoError(GardazoErrorType.DEVICE_RESET, message)
        QPOSService.Error.INPUT_INVALID_FORMAT -> GardazoError(
            GardazoErrorType.INPUT_INVALID_FORMAT,
            message
        )

        // Command-unavailable and communication failures both map to CMD_ERROR, and both timeout
        // values map to TIMEOUT; any value not listed yields UNKNOWN.
        QPOSService.Error.CMD_NOT_AVAILABLE,
        QPOSService.Error.COMM_ERROR -> GardazoError(GardazoErrorType.CMD_ERROR, message)

        QPOSService.Error.TIMEOUT,
        QPOSService.Error.CMD_TIMEOUT -> GardazoError(GardazoErrorType.TIMEOUT, message)

        else -> GardazoError(GardazoErrorType.UNKNOWN, message)
    }
}
