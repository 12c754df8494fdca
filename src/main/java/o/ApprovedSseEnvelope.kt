package o

/** An approved QR payment as its event stream reports it (QrSseMessageDeserializer's fields). */
class ApprovedSseEnvelope(
    @JvmField val customerName: String?,
    @JvmField val currencyCode: String,
    @JvmField val sonicBrand: Boolean,
) : SseEnvelope(Status.Approved)
