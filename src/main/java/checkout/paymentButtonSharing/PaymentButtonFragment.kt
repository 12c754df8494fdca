/*
 * Runs the screen that shares a payment link for a sale cart and facturator, with all state kept
 * in PaymentButtonViewModel. newInstance stores both objects as serializable arguments, and the
 * Koin view model factory reads them back when the view model is first accessed. onCreateView must
 * run before onViewCreated, because the observers use the binding it sets. Those observers turn
 * view model output into UI actions: a loading overlay, the terms screen, an error dialog, the
 * share chooser or finishing the activity. Back, toolbar home and closing the error dialog all run
 * the cancel command, and the terms screen result comes back through onActivityResult.
 */
package checkout.paymentButtonSharing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.featureTermsAndConditionsPublic.TermsAndConditionNavigation
import com.ixvaza.featureTermsAndConditionsPublic.TermsAndConditionType
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.PaymentButtonShareFragmentBinding
import com.ixvaza.utils.TransitionHelper
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.ixvaza.viewutils.extensions.showWarningDialog
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.config.AppConfiguration
import com.model.ixvaza.model.MaterialSaleCart
import o.BundleKeys
import common.PaymentButtonViewModel
import o.StatusMessage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PaymentButtonFragment : Fragment() {

    /**
     * Set in onCreateView and read in onViewCreated, so touching it earlier throws.
     */
    private lateinit var binding: PaymentButtonShareFragmentBinding
    private lateinit var loadingView: LoadingViewInterface

    /**
     * The factory runs lazily on first access, so arguments must already hold both keys, normally
     * through newInstance, or unpackArguments throws.
     */
    private val paymentViewModel: PaymentButtonViewModel by viewModel {
        val (cart, facturator) = requireArguments().unpackArguments()
        parametersOf(cart, facturator)
    }

    private val termsNavigation: TermsAndConditionNavigation by inject()

    private val appConfig: AppConfiguration by inject()

    companion object {
        fun newInstance(cart: MaterialSaleCart, facturator: Facturator): PaymentButtonFragment {
            val arguments = Bundle()
            arguments.putSerializable(BundleKeys.SALE_CART_KEY, cart)
            arguments.putSerializable(BundleKeys.KEY_FACTURATOR, facturator)

            return PaymentButtonFragment().apply {
                this.arguments = arguments
            }
        }

        // Reads the same two keys that newInstance writes, in the order the view model factory
        // destructures them; a missing or mistyped value fails the cast.
        fun Bundle.unpackArguments(): Pair<MaterialSaleCart, Facturator> {
            return Pair(
                getSerializable(BundleKeys.SALE_CART_KEY) as MaterialSaleCart,
                getSerializable(BundleKeys.KEY_FACTURATOR) as Facturator
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment would not receive the toolbar home item in
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =
            PaymentButtonShareFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Gives the layout direct data binding access to the view model, so the layout can read
        // its values without fragment code.
        binding.viewmodel = paymentViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The overlay covers successLayout and is toggled by the loading observer below.
        loadingView = OverlayLoadingViewHelper(
            binding.successLayout,
            R.layout.dialog_loading,
            LayoutInflater.from(context)
        )

        // Replaces default back handling with the view model's cancel command, and is removed when
        // the view lifecycle ends.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            paymentViewModel.cancel.command.execute()
        }

        paymentViewModel.loading.observe(viewLifecycleOwner) { show ->
            if (show)
                loadingView.show()
            else
                loadingView.hide()
        }

        // A Coded status opens the terms screen with its code. A Text status shows the event tag,
        // or a generic error string if the tag is null, and the dialog callback marks the event
        // resolved before cancelling.
        paymentViewModel.stateHolder.state.observe(viewLifecycleOwner) { event ->
            when (val action = event.value) {
                is StatusMessage.Coded -> {
                    openTerms(action.code)
                }

                is StatusMessage.Text -> {
                    val errorMessage = event.tag ?: getString(R.string.error_inesperado)

                    showWarningDialog(errorMessage) {
                        paymentViewModel.stateHolder.onErrorResolved(event)
                        paymentViewModel.cancel.command.execute()
                    }
                }

                null -> {}
            }
        }

        // The session url fills the second placeholder of the fallback message and the name fills
        // the third.
        paymentViewModel.sessionValue.observeEvent(viewLifecycleOwner) { data ->
            shareLink(data.amount, data.url, data.name, data.shareableMessage)
        }

        paymentViewModel.finish.observeEvent(viewLifecycleOwner) {
            finishScreen()
        }

        paymentViewModel.finishWithResult.observeEvent(viewLifecycleOwner) {
            closeWithResult()
        }

        // The title changes only when the app configuration enables it, and it assumes the host is
        // an AppCompatActivity.
        paymentViewModel.moneyTextValue.observe(viewLifecycleOwner) { amount ->
            if (appConfig.showAmountInTitleShareLink) {
                (activity as AppCompatActivity).supportActionBar?.title =
                    getString(R.string.payment_amount_title, amount)
            }
        }

    }

    /**
     * Returns RESULT_OK with an empty Intent, unlike finishScreen, which sets no result.
     */
    private fun closeWithResult() {
        requireActivity().setResult(Activity.RESULT_OK, Intent())
        requireActivity().finish()
        TransitionHelper.doTransitionWith(activity, TransitionHelper.TRANSITION.BACKWARD)
    }

    private fun finishScreen() {
        requireActivity().finish()
        TransitionHelper.doTransitionWith(activity, TransitionHelper.TRANSITION.BACKWARD)
    }

    override fun onResume() {
        super.onResume()
        paymentViewModel.analyticsLogger.logEvent(
            ScreenViewEvent(
                "PaymentMethod-Link",
                "PaymentButtonViewModel",
            )
        )
    }

    private fun shareLink(amount: String, installments: String, type: String, message: String?) {
        // A null message falls back to the formatted string, and setText below also falls back
        // when the message is empty.
        val msg = message ?: getString(R.string.share_payment_link_message, amount, installments, type)

        val intent = ShareCompat.IntentBuilder.from(requireActivity())
            .setType("text/plain")
            .setChooserTitle(resources.getString(R.string.compartir_boton_de_pago))
            .setText(msg.ifEmpty { getString(R.string.share_payment_link_message, amount, installments, type) })

        intent.startChooser()
    }

    private fun openTerms(feature: Int) {
        val intent =
            termsNavigation.getTermsAndConditionIntent(TermsAndConditionType.Feature(feature))
                .build(this.requireContext())
        // Request code 2 identifies the terms and conditions screen in onActivityResult
        startActivityForResult(intent, 2)
        TransitionHelper.inToUpTransition(requireActivity())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Any result other than RESULT_OK, including the user backing out of the terms screen,
        // runs termsRejected.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                paymentViewModel.termsAccepted.command.execute()
            } else {
                paymentViewModel.termsRejected.command.execute()
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Home runs cancel, and the item is still passed to super, whose return value is used.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                paymentViewModel.cancel.command.execute()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
