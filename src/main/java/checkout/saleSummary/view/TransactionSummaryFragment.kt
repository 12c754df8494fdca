package checkout.saleSummary.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixvaza.features.sale.views.PaymentButton
import com.ixvaza.model.HistoryOperation
import com.ixvaza.mpossdk.R
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.onboardingLoginDataServicePublic.loginData
import com.ixvaza.payment.flowManager.MaterialPaymentFlowManager
import com.ixvaza.utils.TransitionHelper
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import model.DefaultCurrencyProvider
import o.BundleKeys
import org.koin.android.ext.android.inject
import support.PaymentOption

/**
 * The summary that SaleSummaryActivity shows before a sale, a refund or an annulment (one factory per mode): the
 * transaction's total on the payment button, which starts the card transaction of that mode (MaterialPaymentFlowManager's
 * payment, refund or annulment intent); a transaction that ends with RESULT_OK closes the screen with its result. The
 * sale factory takes no login data: a sale is paid as the logged-in user (LoginDataService), as the summary's Koin
 * factory (o.ResultHandlerFactory, its Direct source) reads it.
 */
class TransactionSummaryFragment : Fragment() {

    private enum class Mode { SALE, REFUND, ANNULMENT }

    private val loginDataService: LoginDataService by inject()

    private val mode get() = requireArguments().getSerializable(MODE_KEY) as Mode

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.transaction_summary_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<PaymentButton>(R.id.paymentButton).apply {
            setOnClickListener { startTransaction() }
            setTotal(total())
        }
    }

    private fun total(): MaterialMoney {
        val args = requireArguments()
        return when (mode) {
            Mode.SALE -> (args.getSerializable(BundleKeys.KEY_FACTURATOR) as Facturator)
                .calculateTotal(args.getSerializable(BundleKeys.SALE_CART_KEY) as MaterialSaleCart)
            Mode.REFUND -> args.getSerializable(BundleKeys.KEY_MATERIAL_AMOUNT) as MaterialMoney
            Mode.ANNULMENT -> (args.getSerializable(BundleKeys.KEY_HISTORY_OPERATION) as HistoryOperation).let {
                MaterialMoney(it.total, DefaultCurrencyProvider.getInstance().getCurrencyFor(it.currencyCode))
            }
        }
    }

    private fun startTransaction() {
        val args = requireArguments()
        val context = requireContext()
        val operation = args.getSerializable(BundleKeys.KEY_HISTORY_OPERATION) as HistoryOperation?
        val loginData = args.getSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA) as MaterialLoginData?
        val transaction = when (mode) {
            Mode.SALE -> {
                val option = args.getSerializable(BundleKeys.KEY_PAYMENT_OPTION) as PaymentOption?
                MaterialPaymentFlowManager.getPaymentIntent(
                    loginDataService.loginData.value?.value,
                    args.getSerializable(BundleKeys.SALE_CART_KEY) as MaterialSaleCart,
                    context,
                    args.getSerializable(BundleKeys.KEY_FACTURATOR) as Facturator,
                    option?.let { o.PaymentOption(it.paymentOption(), it.paymentType, it.id) }
                )
            }
            Mode.REFUND -> MaterialPaymentFlowManager.getRefundIntent(
                loginData, operation, context, args.getSerializable(BundleKeys.KEY_MATERIAL_AMOUNT) as MaterialMoney
            )
            Mode.ANNULMENT -> MaterialPaymentFlowManager.getAnnulationIntent(loginData, operation, context)
        }
        startActivityForResult(transaction.first, TRANSACTION_REQUEST)
        TransitionHelper.doTransitionWith(requireActivity(), transaction.second)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == TRANSACTION_REQUEST && resultCode == Activity.RESULT_OK) {
            requireActivity().apply {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        private const val MODE_KEY = "transaction_summary_mode"
        private const val TRANSACTION_REQUEST = 1

        private fun of(mode: Mode, fill: Bundle.() -> Unit) = TransactionSummaryFragment().apply {
            arguments = Bundle().apply {
                putSerializable(MODE_KEY, mode)
                fill()
            }
        }

        fun newSaleInstance(saleCart: MaterialSaleCart, paymentOption: PaymentOption?, facturator: Facturator) =
            of(Mode.SALE) {
                putSerializable(BundleKeys.SALE_CART_KEY, saleCart)
                putSerializable(BundleKeys.KEY_PAYMENT_OPTION, paymentOption)
                putSerializable(BundleKeys.KEY_FACTURATOR, facturator)
            }

        fun newRefundInstance(operation: HistoryOperation, loginData: MaterialLoginData, amount: MaterialMoney) =
            of(Mode.REFUND) {
                putSerializable(BundleKeys.KEY_HISTORY_OPERATION, operation)
                putSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA, loginData)
                putSerializable(BundleKeys.KEY_MATERIAL_AMOUNT, amount)
            }

        fun newAnnulmentInstance(operation: HistoryOperation, loginData: MaterialLoginData) =
            of(Mode.ANNULMENT) {
                putSerializable(BundleKeys.KEY_HISTORY_OPERATION, operation)
                putSerializable(BundleKeys.KEY_MATERIAL_LOGIN_DATA, loginData)
            }
    }
}
