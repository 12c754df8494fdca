package o

import com.model.ixvaza.model.MaterialMoney

class MoneySelectedAction(private val color: CheckoutTotal, private val stream: CheckoutEvents.Listener) : (MaterialMoney) -> Unit {

    /**
     * Lets this object be passed wherever a (MaterialMoney) -> Unit callback is expected.
     */
    override fun invoke(money: MaterialMoney) {
        handleMoney(money)
    }

    // Hands the selected amount to the facturator, then notifies the listener.
    fun handleMoney(money: MaterialMoney) {
        // The amount is applied before notifying, so listeners see the updated state.
        color.facturator.applyAmount(money)
        stream.notifyChanged()
    }
}
