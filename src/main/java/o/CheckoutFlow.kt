package o

/**
 * First step of the checkout chain: the bank-account (CBU) check. When the account is missing the
 * listener runs the first failure flow; once it finishes, the chain either goes on or runs the
 * second failure flow, whose end completes the step.
 */
class CheckoutFlow(
    private val currencyConfig: CurrencyConfig,
    private val listener: Listener,
    private val bankAccountMissing: Boolean
) : ChainedOperation() {

    @JvmField
    var completionListener: TaskChain.Completion? = null

    @JvmField
    var firstCbuFlowFinished: Boolean = false

    override fun execute(listener: TaskChain.Completion) {
        completionListener = listener
        firstCbuFlowFinished = false
        if (bankAccountMissing) {
            this.listener.onFirstCbuFailure()
        } else {
            listener.onComplete()
        }
    }

    /** The first failure flow ended: show the second one, or go on with the checkout. */
    fun setFirstCbuFlowFinished(showFailurePopup: Boolean) {
        firstCbuFlowFinished = true
        if (showFailurePopup) {
            listener.onSecondCbuFailure()
        } else {
            completionListener?.onComplete()
        }
    }

    interface Listener {
        fun onFirstCbuFailure()

        fun onSecondCbuFailure()
    }
}
