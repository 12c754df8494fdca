package o

import com.model.ixvaza.mitaVan.model.CompanySuccessPayment

/**
 * True only for payments that carry a destination balance (the receipt shows its balance block
 * then); a null balance filters the payment out.
 */
object HasSharingMethodFilter : (CompanySuccessPayment) -> Boolean {
    override fun invoke(payment: CompanySuccessPayment): Boolean = payment.balance != null
}
