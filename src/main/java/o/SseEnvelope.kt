package o

/**
 * A message of the QR payment's server-sent event stream, read by QrSseMessageDeserializer: its
 * status tells which of the two envelopes it is.
 */
abstract class SseEnvelope(@JvmField val status: Status) {

    enum class Status { Approved, NotApproved }
}
