/*
 * Outcome of a PIN request: a Success holding a Pin, or a timeout or cancellation Error.
 */
package com.ixvaza.reader.pin.model

sealed class PinProviderResult {

    sealed class Error : PinProviderResult() {

        object Timeout : Error()

        class Canceled(val message: String? = null) : Error()
    }

    class Success(val pin: Pin) : PinProviderResult()

}
