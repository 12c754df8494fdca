package support

import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialSaleCart
import o.Store

/** What a payment flow screen is opened with. */
sealed class PaymentFlowInput {

    /**
     * A sale: its facturator and cart, the payment option already chosen (handed to the payment as the
     * o.PaymentOption store that the sale summaries build from it) and the integrator's external reference.
     */
    class FacturatorState(
        val facturator: Facturator,
        val saleCart: MaterialSaleCart,
        option: PaymentOption?,
        val sdkExtRef: String?
    ) : PaymentFlowInput() {
        val paymentOption: Store? = option?.let { o.PaymentOption(it.paymentOption(), it.paymentType, it.id) }
    }
}
