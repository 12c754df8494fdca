/*
 * Runs an account-entry screen whose view model picks the next step by which event it emits:
 * amount input, service bill selection, cardless confirmation, transport card activation or a
 * balance bottom sheet. The layout is inflated with data binding in onCreateView, and the event
 * observers are attached to the view lifecycle in onViewCreated. The navigation arguments build
 * the view model and feed every outgoing action, and the company is cast to whichever subtype each
 * destination needs. The bottom sheet reports its choice back through onTransportCardSelected.
 */
package mitaVan.view

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import o.AccountSelectionFragmentArgs
import o.CompanyPaymentDirections as AccountSelectionFragmentDirections
import o.CompanyPaymentViewModel2 as AccountSelectionViewModel
import o.Rating as CardlessPaymentData
import com.ixvaza.dialogs.genericAlert.GenericAlert
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.AccountSelectionFragmentBinding
import com.ixvaza.view.loading.LoadingPopUp
import com.ixvaza.viewutils.extensions.hideSoftKeyboard
import com.model.ixvaza.mitaVan.model.RechargeCompany
import com.model.ixvaza.mitaVan.model.ServicesCompany
import com.model.ixvaza.mitaVan.model.TransportCardData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import support.AlertHelper

class AccountSelectionFragment : Fragment(),
    TransportCardBalanceBottomSheet.Listener {

    private lateinit var binding: AccountSelectionFragmentBinding
    private lateinit var loadingPopUp: LoadingPopUp
    private val args: AccountSelectionFragmentArgs by navArgs()
    /**
     * Built lazily from the company and service id in the navigation arguments, so the fragment's
     * arguments must be set before viewModel is first read, which happens in onCreateView.
     */
    private val viewModel: AccountSelectionViewModel by viewModel { parametersOf(args.company, args.serviceId) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AccountSelectionFragmentBinding.inflate(inflater, container, false)

        // The lifecycle owner lets LiveData bound in the layout update the views; without it,
        // bound expressions would not refresh.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel

        // Attached to mainFrame, so it must be created after inflation and before any loadingEvent
        // is observed.
        loadingPopUp = LoadingPopUp(inflater, binding.mainFrame)

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // returning from the back stack does not register them twice.
        viewModel.successEvent.observe(viewLifecycleOwner) { navigateToCardless(it) }
        viewModel.stringEvent.observe(viewLifecycleOwner) { navigateToPayment(it) }
        viewModel.textEvent.observe(viewLifecycleOwner) { navigateToService(it) }
        viewModel.activeCardEvent.observe(viewLifecycleOwner) { showTransportCardSheet(it) }
        viewModel.inactiveCardEvent.observe(viewLifecycleOwner) { navigateToTransportCard(it) }
        viewModel.loadingEvent.observe(viewLifecycleOwner) { showLoading(it) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { showAlert(it) }
        viewModel.selectedService.observe(viewLifecycleOwner) { binding.toolbar.title = it.name }
        // Phone keypad when a numeric keyboard is requested, decimal number input otherwise
        viewModel.phoneRequired.observe(viewLifecycleOwner) {
            if (it) binding.inputEditText.inputType = InputType.TYPE_CLASS_PHONE
            else binding.inputEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        (activity as AppCompatActivity).apply {
            // Requires the host to be an AppCompatActivity, otherwise the cast throws; the
            // selectedService observer above also writes the toolbar title.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setTitle(getString(R.string.company_account_id_title))
            }
        }
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            loadingPopUp.show()
            // The keyboard is dismissed whenever the loading popup is shown.
            activity?.hideSoftKeyboard()
        } else {
            loadingPopUp.hide()
        }
    }

    /**
     * Needs args.company to be a RechargeCompany, otherwise the cast throws; no transport card is
     * passed here, unlike onTransportCardSelected.
     */
    private fun navigateToPayment(accountNumber: String) {
        findNavController().navigate(
            AccountSelectionFragmentDirections.actionToAmountInput(
                accountNumber,
                args.company as RechargeCompany,
                args.loginData,
                null
            )
        )
    }

    /**
     * The keyboard is hidden before leaving, and args.company must be a ServicesCompany for the
     * cast to succeed.
     */
    private fun navigateToService(accountNumber: String) {
        activity?.hideSoftKeyboard()
        findNavController().navigate(
            AccountSelectionFragmentDirections.actionToServiceBillSelection(
                accountNumber,
                args.company as ServicesCompany,
                args.serviceId,
                args.loginData
            )
        )
    }

    /**
     * Every argument comes from the event payload; none comes from this fragment's navigation
     * arguments.
     */
    private fun navigateToCardless(rating: CardlessPaymentData) {
        findNavController().navigate(
            AccountSelectionFragmentDirections.actionToCardlessConfirmation(
                rating.company,
                rating.rating,
                rating.cardlessConfirmation
            )
        )
    }

    /**
     * Reached through inactiveCardEvent; active cards open the balance sheet instead.
     */
    private fun navigateToTransportCard(data: TransportCardData) {
        findNavController().navigate(
            AccountSelectionFragmentDirections.actionToTransportCardActivation(
                args.company as RechargeCompany,
                data,
                args.loginData
            )
        )
    }

    private fun showTransportCardSheet(data: TransportCardData) {
        // Hosted in childFragmentManager; the card the user selects comes back through
        // onTransportCardSelected.
        TransportCardBalanceBottomSheet.newInstance(data)
            .show(childFragmentManager, "TRANSPORT_CARD_BOTTOM_SHEET_DIALOG")
    }

    private fun showAlert(message: String) {
        AlertHelper.showAlert(this, message, "", GenericAlert.ButtonStyle.DISMISS)
    }

    /**
     * Goes to the same amount-input destination as navigateToPayment, but uses the card number as
     * the account and passes the card itself as the last argument.
     */
    override fun onTransportCardSelected(card: TransportCardData) {
        findNavController().navigate(
            AccountSelectionFragmentDirections.actionToAmountInput(
                card.cardNumber,
                args.company as RechargeCompany,
                args.loginData,
                card
            )
        )
    }

    companion object

}
