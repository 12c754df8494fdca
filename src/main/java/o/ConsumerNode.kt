package o

import java.io.Serializable

/**
 * Only trackingState is var; the other two fields stay fixed after construction.
 */
internal data class ConsumerNode(
    val responseCode: ResponseCode,
    var trackingState: TrackingState,
    val addressDetails: AddressDetails
) : Serializable {
    override fun toString(): String =
        "lvConsumerNode(isValidPerfMetric=$responseCode, addByteArrays=$trackingState, JCERSAPublicKey=$addressDetails)"
}
