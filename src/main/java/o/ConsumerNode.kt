/*
 * Serializable data holder pairing a response code, a tracking state and address details, with a
 * custom toString label for each field.
 */
package o

import java.io.Serializable

data class ConsumerNode(
    @JvmField val responseCode: ResponseCode,
    @JvmField var trackingState: TrackingState,
    @JvmField val addressDetails: AddressDetails
) : Serializable {
    override fun toString(): String =
        "lvConsumerNode(isValidPerfMetric=$responseCode, addByteArrays=$trackingState, JCERSAPublicKey=$addressDetails)"
}
