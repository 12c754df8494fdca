/*
 * Shows a confirmation screen for a company recharge by binding a view model, built from
 * navigation arguments, to the layout. The view model's loading state drives the confirm button's
 * progress. A successful payment opens CompaniesFlowSuccessActivity, errors show an alert, and a
 * close request pops the navigation back stack.
 */
package mitaVan.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.ixvaza.dialogs.genericAlert.GenericAlert
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.FragmentConfirmRechargeBinding
import com.ixvaza.utils.TransitionHelper
import com.model.ixvaza.mitaVan.model.Company
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import o.BackPressListener
import support.AlertHelper
import app.ConfirmRechargeFragmentArgs as RechargeArgs
import o.RechargeViewModel

class ConfirmRechargeFragment : Fragment(), BackPressListener {

    private lateinit var binding: FragmentConfirmRechargeBinding

    private val args: RechargeArgs by navArgs()

    // Get viewmodel using Injection
    private val viewModel: RechargeViewModel by viewModel {
        // The view model gets company, account id and amount in that order from the navigation
        // arguments, so those arguments must be readable when viewModel is first used.
        parametersOf(args.company, args.accountId, args.amount)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConfirmRechargeBinding.inflate(inflater, container, false)
        // Setting the lifecycle owner lets the layout's bindings to viewModel data update on their
        // own.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.isLoading.observe(viewLifecycleOwner, {
            if (it) binding.confirmButton.startProgress() else binding.confirmButton.reset()
        })

        viewModel.paymentSuccess.observe(viewLifecycleOwner, {
            onSuccess(it)
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, {
            showError(it)
        })

        viewModel.closeRequested.observe(viewLifecycleOwner, {
            NavHostFragment.findNavController(this).popBackStack()
        })

        // A company with a placeholder gets a formatted label. A company without one falls back to
        // the tarjeta string.
        viewModel.rechargeCompanyState.observe(viewLifecycleOwner,
            { company ->
                company.placeholder?.let {
                    binding.accountIdLabel.text =
                        getString(R.string.racharge_company_placeholder, company.placeholder)
                }
                    ?: run { binding.accountIdLabel.setText(R.string.tarjeta) }
            }
        )

        (activity as AppCompatActivity).apply {
            // The cast assumes the host is an AppCompatActivity. The toolbar becomes its action
            // bar, with an up button.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setTitle(getString(R.string.confirmacion))
        }
    }

    private fun onSuccess(data: CompanySuccessPayment) {
        // Navigation runs only after the button's completion animation, passing company, payment
        // data, login data and transport card data.
        binding.confirmButton.completeProgress {
            activity?.let { activity ->
                val intent = Intent(activity, CompaniesFlowSuccessActivity::class.java)
                intent.putExtras(
                    CompaniesFlowSuccessActivity.newArgumentsWithTransportCard(
                        args.company as Company, data, args.loginData, args.transportCardData
                    )
                )
                // The current activity is finished before the success activity starts, so it does
                // not stay beneath it.
                activity.finish()
                startActivity(intent)
                TransitionHelper.inToUpTransition(activity)
            }
        }
    }

    private fun showError(message: String) {
        AlertHelper.showAlert(
            this, message, "", GenericAlert.ButtonStyle.DISMISS
        )
    }

    override fun onBackPressed() {
        // Because the test is value != true, a loading value that is still null also allows
        // closing.
        if (viewModel.isLoading.value != true) viewModel.closeRequested.postValue(Unit)
    }
}
