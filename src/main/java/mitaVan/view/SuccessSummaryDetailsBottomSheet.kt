/*
 * Shows a bottom sheet with the details of a successful company payment, bound to a view model
 * through data binding. newInstance stores the company and payment as serializable fragment
 * arguments. The lazy viewModel delegate reads them back through getCompany and getPayment on
 * first access, which happens in onCreateView. Once the view exists, the sheet observes the
 * company LiveData and sets the payment-amount label text from the company type.
 */
package mitaVan.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.SuccessSummaryDetailsBottomSheetBinding
import com.ixvaza.viewutils.fragment.NoPeekHeightBottomSheetDialogFragment
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import o.SuccessPaymentHolder as SuccessSummaryViewModel

class SuccessSummaryDetailsBottomSheet : NoPeekHeightBottomSheetDialogFragment() {

    private lateinit var binding: SuccessSummaryDetailsBottomSheetBinding

    // The view model is built from the company and the payment passed in the arguments.
    private val viewModel: SuccessSummaryViewModel by viewModel {
        // requireArguments throws IllegalStateException if the sheet was created without
        // arguments, so the sheet must be built through newInstance.
        parametersOf(getCompany(this), getPayment(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SuccessSummaryDetailsBottomSheetBinding.inflate(inflater, container, false)
        // Setting the lifecycle owner lets LiveData expressions in the layout update the bound
        // views.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.companyLiveData.observe(this) {
            // Only Recharge and Service change the label; any other type keeps the text already
            // set in the layout.
            when (it.type) {
                Company.Type.Recharge -> binding.tvPaymentAmountLabel.setText(R.string.balance_details_payment_amount_recharge)
                Company.Type.Service -> binding.tvPaymentAmountLabel.setText(R.string.balance_details_payment_amount_service)
                else -> Unit
            }
        }
    }

    companion object {
        private const val COMPANY_SUCCESS_COMPANY_EXTRA = "COMPANY_SUCCESS_COMPANY_EXTRA"
        private const val COMPANY_SUCCESS_PAYMENT_EXTRA = "COMPANY_SUCCESS_PAYMENT_EXTRA"


        /**
         * The cast throws if the extra is missing or holds another type.
         */
        private fun getCompany(sheet: SuccessSummaryDetailsBottomSheet):
                Company =
            sheet.requireArguments().getSerializable(COMPANY_SUCCESS_COMPANY_EXTRA) as Company

        private fun getPayment(
            sheet: SuccessSummaryDetailsBottomSheet
        ): CompanySuccessPayment {
            return sheet.requireArguments().getSerializable(COMPANY_SUCCESS_PAYMENT_EXTRA)
                    as CompanySuccessPayment
        }

        fun newInstance(
            company: Company,
            payment: CompanySuccessPayment
        ): SuccessSummaryDetailsBottomSheet {
            // Both extras are put under the same keys that getCompany and getPayment read back.
            return SuccessSummaryDetailsBottomSheet().also {
                it.arguments = Bundle().apply {
                    putSerializable(COMPANY_SUCCESS_COMPANY_EXTRA, company)
                    putSerializable(COMPANY_SUCCESS_PAYMENT_EXTRA, payment)
                }
            }
        }
    }
}
