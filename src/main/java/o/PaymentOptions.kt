package o

/**
 * The payment options a sale offers (PaymentOptionsState.options); the list PaymentListProvider gives
 * holds the default one.
 */
class PaymentOptions {
    class Option

    companion object {
        @JvmStatic
        fun createDefault(): Option = Option()
    }
}
