/*
 * Translates reader SDK error codes into GardazoError values, so the layers above see one shared
 * error vocabulary.
 */
package com.ixvaza.reader.magicpos.hardware

import com.ixvaza.reader.gardazo.GardazoError
import com.ixvaza.reader.gardazo.GardazoErrorType
import common.PosSdk.PosError as MposErrorCode

internal object GardazoErrorFactory {

    // Maps a reader error code to the generic Gardazo error type, keeping the message
    fun fromMposError(error: MposErrorCode, message: String) = GardazoError(
        when (error) {
            MposErrorCode.DEVICE_BUSY ->  GardazoErrorType.DEVICE_BUSY
            MposErrorCode.DEVICE_RESET -> GardazoErrorType.DEVICE_RESET
            MposErrorCode.INPUT_INVALID_FORMAT -> GardazoErrorType.INPUT_INVALID_FORMAT
            // Communication failures and unavailable commands both become CMD_ERROR, so that
            // distinction is lost downstream.
            MposErrorCode.COMM_ERROR, MposErrorCode.CMD_NOT_AVAILABLE -> GardazoErrorType.CMD_ERROR
            // Both timeout codes merge into TIMEOUT, and any unlisted code, including ones the SDK
            // adds later, becomes UNKNOWN.
            MposErrorCode.TIMEOUT, MposErrorCode.CMD_TIMEOUT -> GardazoErrorType.TIMEOUT
            else -> GardazoErrorType.UNKNOWN
        },
        message
    )

}
