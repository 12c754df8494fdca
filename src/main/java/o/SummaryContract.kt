package o

import com.ixvaza.view.dialogs.utils.DialogFragmentAllowingStateloss
import com.model.ixvaza.model.QrTransactionalWalletConfig
import support.PaymentOption as PaymentMethod

/**
 * The cashback summary's contract: SummaryPresenter builds the screen's rows and tells the screen
 * (checkout.cashback.CashbackSummaryFragment) through SummaryCallbacks. The members are the screen's overrides;
 * a payment method is the summary's support.PaymentOption, as the screen's extra holds it.
 */
interface SummaryContract {

    interface SummaryCallbacks {
        /** The summary is left without a payment. */
        fun finishFlow()

        fun showDialog(dialogFragment: DialogFragmentAllowingStateloss)

        fun goToCashPaymentFlow(paymentMethod: PaymentMethod)

        fun goToPaymentOptionsFlow(paymentMethod: PaymentMethod)

        val selectedTip: AmountSource?

        fun onSuccessRetrievePaymentMethods(paymentMethods: ArrayList<PaymentMethod?>)

        /** The card payment starts with the summary's amounts. */
        fun goToPaymentFlow(paymentMethod: PaymentMethod)

        fun goToQrPaymentFlow(paymentMethod: PaymentMethod, qrTransactionalWalletConfig: QrTransactionalWalletConfig)

        fun onQrError()

        /** The amounts changed (a new cashback): the total and the cashback row are shown again. */
        fun refreshAmounts()
    }
}
