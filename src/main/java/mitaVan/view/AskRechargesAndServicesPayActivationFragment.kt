/*
 * Runs the recharges-and-services activation screen as a fragment whose layout is data-bound to a
 * PaymentViewModel, and reacts to three of its LiveData streams. An activation status that needs
 * acknowledgment or reports failure hides the content and opens an alert; that alert's button
 * shows the content again and returns the same event through onErrorResolved. The loading stream
 * toggles an overlay on the root layout. The completed stream opens a success alert whose button
 * sets RESULT_OK and finishes the host activity. onCreateView must create the binding before
 * onViewCreated builds the overlay and the observers.
 */
package mitaVan.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.AskRechargesAndServicesPayActivationFragmentBinding
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.extensions.updateRootTopAndBottomPaddingAccordingInsets
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.ixvaza.viewutils.extensions.setStatusBarColor
import common.ActivationStatus
import o.Labeled as Envelope
import o.PaymentViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AskRechargesAndServicesPayActivationFragment : Fragment() {

    private lateinit var binding: AskRechargesAndServicesPayActivationFragmentBinding
    private lateinit var loadingView: LoadingViewInterface

    /**
     * Koin scopes this view model to the fragment, and the same instance is handed to the layout
     * binding below.
     */
    private val viewModel by viewModel<PaymentViewModel>()
    private val analyticsLogger: AnalyticsLogger by inject()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AskRechargesAndServicesPayActivationFragmentBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // A lifecycle owner lets LiveData expressions in the layout refresh themselves while
            // the fragment is active.
            lifecycleOwner = this@AskRechargesAndServicesPayActivationFragment
            viewmodel = this@AskRechargesAndServicesPayActivationFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView =
            OverlayLoadingViewHelper(
                binding.clRootAskRechargesAndServicesPay,
                R.layout.dialog_loading,
                LayoutInflater.from(requireContext())
            )

        // Insets padding is applied to the root so content clears the system bars.
        requireActivity().setStatusBarColor()
        binding.updateRootTopAndBottomPaddingAccordingInsets()

        // Observar estado de activación
        viewModel.activationStatus.state.observe(viewLifecycleOwner) { event ->
            when (val status = event.value) {
                is ActivationStatus.AcknowledgmentRequired -> {
                    // The whole envelope is passed, not just the status, so the dialog can hand it
                    // back to onErrorResolved.
                    showAcknowledgmentDialog(event)
                }

                is ActivationStatus.Failure -> {
                    // A failure without a message falls back to the generic unexpected-error
                    // string.
                    val errorMessage = status.message ?: getString(R.string.error_inesperado)
                    showErrorDialog(event,errorMessage)
                }

                else -> Unit
            }
        }

        // Observar loading
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                loadingView.show()
            } else {
                loadingView.hide()
            }
        }

        // Observar completion
        viewModel.completed.observe(viewLifecycleOwner) {
            // Runs on every emission of completed; the emitted value itself is ignored.
            showSuccessDialog()
        }
    }

    private fun showAcknowledgmentDialog(event: Envelope<ActivationStatus>) {
        setContentVisible(false)
        // requireContext below throws when the fragment is detached, so the dialog is skipped in
        // that case.
        if (!isAdded) return
        GenericAlertDialog.Builder(GenericAlertDialog.DialogType.CUSTOM)
            .setTitle(R.string.seller_acknowledgment_title)
            .setContentText(R.string.seller_acknowledgment_description)
            .addButton(R.string.understood, GenericAlertDialog.ButtonStyle.NORMAL) {
                setContentVisible(true)
                // Returning the original event lets activationStatus treat that specific status as
                // handled.
                viewModel.activationStatus.onErrorResolved(event)
            }
            .build(requireContext())
            .show()
    }

    private fun showErrorDialog(event: Envelope<ActivationStatus>, message: String) {
        setContentVisible(false)
        if (!isAdded) return
        GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
            .setContentText(message)
            .addButton(R.string.ok, GenericAlertDialog.ButtonStyle.DISMISS) {
                // Same hand-back as the acknowledgment dialog, so both dialog paths close an event
                // the same way.
                setContentVisible(true)
                viewModel.activationStatus.onErrorResolved(event)
            }
            .build(requireContext())
            .show()
    }

    private fun showSuccessDialog() {
        setContentVisible(false)
        if (!isAdded) return
        GenericAlertDialog.Builder(GenericAlertDialog.DialogType.SUCCESS)
            .setContentText(R.string.activation_recharges_and_services_description_success)
            .addButton(R.string.great, GenericAlertDialog.ButtonStyle.DISMISS) {
                // activity is nullable here, so neither the result nor finish runs if the fragment
                // has been detached by the time the button is pressed.
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
            .build(requireContext())
            .show()
    }

    private fun setContentVisible(visible: Boolean) {
        if (visible) {
            binding.clRootAskRechargesAndServicesPay.visibility = View.VISIBLE
        } else {
            // GONE removes the root from layout entirely while a dialog covers the screen, unlike
            // INVISIBLE, which keeps its space.
            binding.clRootAskRechargesAndServicesPay.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on each resume, so coming back to this screen records another screen view.
        analyticsLogger.logEvent(
            ScreenViewEvent(
                "Activate_recharge_services",
                "AskRechargesAndServicesPayActivationFragment"
            )
        )
    }

    companion object

}
