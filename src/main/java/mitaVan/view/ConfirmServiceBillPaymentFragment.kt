/*
 * Shows the confirmation screen for paying a service bill and relays the payment's outcome from a
 * view model to the screen. The view model is built from the navigation arguments and bound to the
 * layout, and the fragment only reacts to its loading state and its success, error and close
 * events. A success leaves this activity for a separate success screen, an error shows a
 * dismissable alert, and a close pops the navigation back stack. Back presses reach the screen
 * only through that same close event.
 */
package mitaVan.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixvaza.dialogs.genericAlert.GenericAlert
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.FragmentConfirmServiceBillBinding
import com.ixvaza.utils.TransitionHelper
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment
import o.BackPressListener
import o.BillPaymentViewModel
import o.ConfirmServiceBillPaymentFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import support.AlertHelper

class ConfirmServiceBillPaymentFragment : Fragment(), BackPressListener {

    private val args: ConfirmServiceBillPaymentFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView, and every other use assumes that has already run.
     */
    private lateinit var binding: FragmentConfirmServiceBillBinding

    // The view model is built from the bill data passed in the navigation arguments
    private val viewModel: BillPaymentViewModel by viewModel {
        parametersOf(args.company, args.service, args.bill, args.accountId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Setting the lifecycle owner lets the binding's LiveData expressions update while the
        // view is alive.
        binding = FragmentConfirmServiceBillBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@ConfirmServiceBillPaymentFragment
            viewmodel = viewModel
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                title = getString(R.string.confirmacion)
            }
        }

        viewModel.loadingState.observe(viewLifecycleOwner) {
            // True starts the confirm button's progress animation and false resets it.
            setLoading(it)
        }

        // These observers are also tied to the view lifecycle, like loading, so each view
        // recreation replaces them instead of adding another set.
        viewModel.successEvent.observe(viewLifecycleOwner) {
            navigateToSuccess(it)
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) {
            showError(it)
        }

        viewModel.closeEvent.observe(viewLifecycleOwner){
            this.findNavController().popBackStack()
        }
    }

    private fun setLoading(loading: Boolean) {
        if (loading)
            binding.btnPendingReceiptConfirmationConfirmPayment.startProgress()
        else
            binding.btnPendingReceiptConfirmationConfirmPayment.reset()
    }

    private fun navigateToSuccess(payment: CompanySuccessPayment) {
        // Navigation runs in the callback given to completeProgress rather than right away, and
        // nothing happens if the fragment has no activity by then.
        binding.btnPendingReceiptConfirmationConfirmPayment.completeProgress{
            activity?.let {
                val intent = Intent(it, CompaniesFlowSuccessActivity::class.java).apply {
                    putExtras(CompaniesFlowSuccessActivity.newArguments(
                        args.company as Company , payment, args.loginData))
                }
                // Because this activity finishes first, going back from the success screen does
                // not return here.
                it.finish()
                startActivity(intent)
                TransitionHelper.inToUpTransition(it)
            }
        }
    }

    private fun showError(errorMessage: String) {
        AlertHelper.showAlert(
            this,
            errorMessage,
            "",
            GenericAlert.ButtonStyle.DISMISS,
        )
    }

    // Going back is ignored while the payment is in progress
    override fun onBackPressed() {
        // A null loading value counts as not loading, and postValue hands the close to the
        // observer above instead of popping the stack here.
        if(viewModel.loadingState.value != true)
            viewModel.closeEvent.postValue(Unit)
    }
}
