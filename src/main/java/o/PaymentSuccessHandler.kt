/*
 * After a successful payment, refreshes receiptSwitch, the source that the balance and both
 * company lists derive from; the payment value is unused.
 */
package o

import com.model.ixvaza.mitaVan.model.CompanySuccessPayment

class PaymentSuccessHandler(
    private val viewModel: CompanyPaymentViewModel,
) : (CompanySuccessPayment) -> Unit {
    override operator fun invoke(payment: CompanySuccessPayment) {
        viewModel.receiptSwitch.refresh()
    }
}
