package o

/** A QR payment that was not approved; its one value is the message SseListener shows for it. */
class ErrorSseEnvelope(@JvmField val message: String?) : SseEnvelope(Status.NotApproved)
