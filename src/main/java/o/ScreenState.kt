package o

/**
 * The QR payment screen's state (QrPaymentViewModel.state, carried in a [Labeled] with the error's
 * text): [Initial] until a request ends, [Error] when the QR could not be fetched, [Failure] when
 * the payment failed.
 */
enum class ScreenState {
    Initial,
    Error,
    Failure
}
