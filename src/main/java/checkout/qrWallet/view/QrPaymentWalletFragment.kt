/*
 * Runs the QR wallet payment screen and turns the view model's LiveData streams into dialogs,
 * navigation and activity results. The view model is built lazily from the navigation arguments,
 * and the data-bound layout reads it. The scan flow is a loop: a payment result sets labelState to
 * Warning, a paymentStatus of Warning or Error shows a dialog, and the dialog's retry sets
 * labelState back to Retry. Back, cancel, success and redirect each reach the fragment as a view
 * model event. The host must be both an AppCompatActivity and a QrWalletActivity, because the code
 * casts to each.
 */
package checkout.qrWallet.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.QrPaymentViewBinding
import com.ixvaza.reader.model.card.CardBrand
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.dialogs.genericAlert.buttons
import com.ixvaza.view.dialogs.genericAlert.content
import com.ixvaza.view.dialogs.genericAlert.title
import com.ixvaza.viewutils.extensions.showWarningDialog
import com.model.ixvaza.config.AppConfiguration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import o.BackPressListener
import support.CheckoutNavigator
import o.Labeled
import support.PaymentOutcome
import support.PaymentState
import support.PaymentStatus
import o.QrPaymentWalletFragmentArgs as QrPaymentArgs
import support.QrPaymentDirections
import support.QrWalletViewModel
import support.ScanState

internal class QrPaymentWalletFragment : Fragment(), BackPressListener {

    private lateinit var binding: QrPaymentViewBinding

    private val args: QrPaymentArgs by navArgs()

    /**
     * Created on first access, which happens when onCreateView hands it to the binding, so the
     * navigation arguments must already be present by then.
     */
    private val viewModel by viewModel<QrWalletViewModel> {
        parametersOf(
            args.loginData,
            args.saleCart,
            args.facturator,
            args.qrWalletConfig.walletInfo
        )
    }

    private val appConfiguration: AppConfiguration by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val loginData = args.loginData

        // Setting the lifecycle owner lets the layout's binding expressions observe the view
        // model's LiveData.
        binding = QrPaymentViewBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@QrPaymentWalletFragment
            viewModel = this@QrPaymentWalletFragment.viewModel
        }

        // Only Error and Warning are handled here, and any other scan state changes nothing on
        // screen.
        viewModel.paymentStatus.observe(viewLifecycleOwner) { data ->
            when (data.state) {
                ScanState.Error -> showScanError(data)
                // If the warning carries no message, the generic QR error subtitle is shown, and
                // closing the dialog re-arms the scan with Retry.
                ScanState.Warning -> showWarningDialog(
                    data.message ?: getString(R.string.qr_errorSubTitle),
                    R.string.error
                ) {
                    viewModel.labelState.value = Labeled(ScanState.Retry)
                }
                else -> Unit
            }
        }
        viewModel.backEvent.observe(viewLifecycleOwner) { openSaleCheckout() }
        viewModel.cancelEvent.observe(viewLifecycleOwner) { finishWithLoginResult(Activity.RESULT_CANCELED) }
        // Each qrResult emission adds a fresh observer to that outcome's nested result LiveData,
        // and every such observer stays bound to the view lifecycle until the view is destroyed.
        viewModel.qrResult.observe(viewLifecycleOwner) { data ->
            data.result.observe(viewLifecycleOwner) { status -> onPaymentStatus(data, status) }
        }
        // The success destination receives the same login, cart, facturator and wallet config
        // arguments this screen got, plus the success payload.
        viewModel.successEvent.observe(viewLifecycleOwner) { success ->
            val directions = QrPaymentDirections.actionToSuccess(
                loginData,
                args.saleCart,
                args.facturator,
                args.qrWalletConfig,
                success
            )
            findNavController().navigate(directions)
        }
        viewModel.errorState.observeEvent(viewLifecycleOwner) { redirect ->
            val directions = QrPaymentDirections.actionToRedirect(redirect.url, redirect.title)
            findNavController().navigate(directions)
        }
        // A null loading value counts as not loading and hides the popup.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            (activity as QrWalletActivity).apply {
                if (isLoading == true) showLoadingPopUp() else hideLoadingPopUp()
            }
        }

        return binding.root
    }

    companion object

    /**
     * Reports the result through CheckoutNavigator before calling finish, so the login data goes
     * back with the result code, and then plays the backward transition.
     */
    private fun finishWithLoginResult(resultCode: Int) {
        requireActivity().apply {
            CheckoutNavigator.finishWithLoginResult(
                this,
                resultCode,
                args.loginData,
            )
            finish()
            TransitionHelper.backwardTransition(this)
        }
    }

    /**
     * Opens the sale checkout without finishing this activity.
     */
    private fun openSaleCheckout() {
        requireActivity().apply {
            CheckoutNavigator.openSaleCheckout(
                this,
                args.loginData,
                args.saleCart,
                args.facturator
            )
        }
    }

    private fun showCancelDialog() {
        GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT).apply {
            title(getString(R.string.dialog_cancel_qr_payment_title))
            content(getString(R.string.dialog_cancel_qr_payment_message))
            buttons {
                button {
                    text = getString(R.string.dialog_cancel_qr_payment_positive_text)
                    style = GenericAlertDialog.ButtonStyle.NORMAL
                }
                button {
                    text = getString(R.string.dialog_cancel_qr_payment_negative_text)
                    style = GenericAlertDialog.ButtonStyle.DISMISS
                    // Only this button ends the flow, and it finishes with RESULT_OK, not
                    // RESULT_CANCELED, while the positive button sets no listener.
                    listener = { finishWithLoginResult(Activity.RESULT_OK) }
                }
            }
        }.build(requireContext()).show()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to the screen from the background logs another
        // screen view.
        viewModel.logEvents(ScreenViewEvent("payment_method_qr", "QrWalletViewModel"))
    }

    /**
     * The toolbar up arrow takes the same path as a hardware back press.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (android.R.id.home == item.itemId) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * Posting backEvent instead of navigating directly means hardware back, the up arrow and the
     * "another payment method" button all reach openSaleCheckout through the single observer in
     * onCreateView.
     */
    override fun onBackPressed() = viewModel.backEvent.postValue(Unit)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needed so that taps on the home item reach onOptionsItemSelected.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).run {
            binding.toolbar.toolbar.run {
                setTitleCentered(true)
                val titleStyle = R.style.ToolbarTitleTextStyle
                setTitleTextAppearance(requireContext(), titleStyle)
            }
            // Making the toolbar the support action bar with home-as-up enabled shows the arrow
            // that sends android.R.id.home.
            binding.toolbar.toolbar.let(::setSupportActionBar).also {
                supportActionBar
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setTitle(R.string.qr_wallet_payment_title)
            }
        }
        binding.cancelText.setOnClickListener { showCancelDialog() }
    }

    /**
     * For example, PAID_OUT with isPaid true and branding enabled plays the brand animation and
     * proceeds only in its completion callback, while PAID_OUT with isPaid false proceeds at once.
     * ERROR and EXPIRED both post a Warning label, ERROR with the order id and EXPIRED without
     * one. Any other state is ignored, so the screen keeps waiting for the next status.
     */
    private fun onPaymentStatus(data: PaymentOutcome, status: PaymentStatus) {
        when (status.state) {
            PaymentState.PAID_OUT -> {
                if (status.isPaid && appConfiguration.hasQrBrandingEnabled) {
                    binding.viewCardBrandAnimation?.run {
                        visibility = View.VISIBLE
                        showAnimation(CardBrand(status.brand)) {
                            proceedWithPayment(data)
                        }
                    }
                } else {
                    proceedWithPayment(data)
                }
            }
            PaymentState.ERROR -> {
                // postValue is used here, while the dialog listeners assign value directly on the
                // main thread.
                viewModel.labelState.postValue(Labeled(ScanState.Warning, data.orderId))
            }
            PaymentState.EXPIRED -> {
                viewModel.labelState.postValue(Labeled(ScanState.Warning, null))
            }
            else -> Unit
        }
    }

    /**
     * This dialog offers three exits: retry sets labelState to Retry synchronously, "another
     * payment method" posts backEvent, which leads to openSaleCheckout, and cancel posts
     * cancelEvent, which finishes with RESULT_CANCELED.
     */
    private fun showScanError(data: Labeled<ScanState>) {
        GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING).apply {
            title(getString(R.string.qr_errorTitle))
            content(getString(R.string.qr_errorSubTitle))
            buttons {
                button {
                    text = getString(R.string.qr_scanAgain)
                    style = GenericAlertDialog.ButtonStyle.NORMAL
                    listener = { viewModel.labelState.value = Labeled(ScanState.Retry) }
                }
                button {
                    text = getString(R.string.qr_use_another_payment_method)
                    style = GenericAlertDialog.ButtonStyle.DISMISS
                    listener = { viewModel.backEvent.postValue(Unit) }
                }
                button {
                    text = getString(R.string.qr_cancel_payment)
                    style = GenericAlertDialog.ButtonStyle.DISMISS
                    listener = { viewModel.cancelEvent.postValue(Unit) }
                }
            }
        }.build(requireContext()).show()
    }

    // Confirms the payment for static QR codes, otherwise posts the success data directly
    private fun proceedWithPayment(data: PaymentOutcome) {
        // Passes the QR code and order id of the same outcome whose status was PAID_OUT.
        viewModel.confirmPayment(data.qrCode, data.orderId)
    }
}
