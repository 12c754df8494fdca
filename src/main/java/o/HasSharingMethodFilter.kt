package o

import com.model.ixvaza.mitaVan.model.CompanySuccessPayment

/**
 * True only for payments that carry a sharing method; a null sharingMethod filters the payment
 * out.
 */
object HasSharingMethodFilter : (CompanySuccessPayment) -> Boolean {
    override fun invoke(payment: CompanySuccessPayment): Boolean = payment.sharingMethod != null
}
