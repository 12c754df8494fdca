package com.ixvaza.reader.pin

import com.ixvaza.reader.pin.model.PinProviderResult

/**
 * PinProvider defines the structure for requesting a PIN.
 * It has a single method, 'request', which delivers the result through a callback.
 */
interface PinProvider {
    /**
     * Requests a PIN. The given callback is invoked once the PIN has been provided or an error occurs.
     *
     * @param callback A function that takes a PinProviderResult as a parameter. This function will be called
     * with the result of the PIN request.
     */
    fun request(callback: (PinProviderResult) -> Unit)
}
