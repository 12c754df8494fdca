/*
 * Shows a QR settings tutorial screen whose continue button asks the repository for a settings QR
 * code, then moves on once a label arrives. The layout is bound to the view model, and three
 * LiveData observers drive the flow. The loading event toggles the button's progress state, an
 * error opens a warning dialog, and a label completes the progress before updating the login data
 * and navigating. Back press leaves the flow by finishing the activity with RESULT_OK and the
 * login data from the navigation arguments.
 */
package checkout.qrWallet.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixvaza.api.ApiError
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.dialogs.genericAlert.GenericAlert
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.SubsidiaryQrSettingsTutorialFragmentBinding
import com.ixvaza.utils.TransitionHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import o.BackPressListener
import o.LabelPair
import o.LoginResultHelper
import o.QrSubsidiarySettingsTutorialFragmentArgs
import o.QrSubsidiarySettingsTutorialFragmentDirections
import o.RecoverPasswordSuccessFragmentViewModel

class QrSubsidiarySettingsTutorialFragment : Fragment(), BackPressListener {

    private val analyticsLogger: AnalyticsLogger by inject()
    private val args: QrSubsidiarySettingsTutorialFragmentArgs by navArgs()

    private val viewModel: RecoverPasswordSuccessFragmentViewModel by viewModel()
    private lateinit var binding: SubsidiaryQrSettingsTutorialFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The screen view is logged each time the view is created, including when it is created
        // again.
        analyticsLogger.logEvent(
            ScreenViewEvent(
                "QR_ecstatic_code",
                "QrSubsidiarySettingsTutorialFragment"
            )
        )
        binding = SubsidiaryQrSettingsTutorialFragmentBinding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel
        return binding.root
    }

    override fun onBackPressed() {
        val activity = requireActivity()
        // RESULT_OK and the login data go to LoginResultHelper before the activity finishes, so
        // the result is set first.
        LoginResultHelper.finishWithLoginResult(activity, Activity.RESULT_OK, args.loginData)
        activity.finish()
        TransitionHelper.backwardTransition(activity)
    }

    private fun updateLabelAndNavigate(label: LabelPair) {
        val title = label.label
        val description = label.value
        // The label is written only when a wallet config exists, and the next destination is given
        // this config along with the login data.
        args.loginData.currencyConfig.qrSettingsWalletConfig?.run { this.label = LabelPair(title, description) }
        val action = QrSubsidiarySettingsTutorialFragmentDirections.actionToNext(
            args.loginData,
            args.loginData.currencyConfig.qrSettingsWalletConfig!!
        )
        findNavController().navigate(action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = this.activity as AppCompatActivity
        // The toolbar from the layout becomes the action bar, with an up arrow and the my_qr_code
        // title.
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setTitle(R.string.my_qr_code)
        // The button asks for the settings QR; the view model's callback posts its label or the error.
        binding.pbContinue.setOnClickListener {
            // Loading is posted before the request, so the button shows progress until the
            // callback reports back.
            viewModel.loadingLiveEvent.postValue(true)
            viewModel.qrRepository.requestCreateSettingsQrCode(viewModel.RecoverCallback())
        }
        viewModel.errorLiveEvent.observe(this, { message ->
            GenericAlert.Builder(GenericAlert.DialogType.WARNING)
                .setContentText(message ?: ApiError.getErrorMessage(requireContext().resources))
                .addButton(R.string.ok, GenericAlert.ButtonStyle.NORMAL)
                .build().show(childFragmentManager, "errorLinkDialog")
        })
        viewModel.loadingLiveEvent.observe(this) { isLoading ->
            if (isLoading) {
                binding.pbContinue.startProgress()
            } else {
                binding.pbContinue.reset()
            }
        }
        viewModel.labelPairLiveEvent.observe(this, {
            // Navigation runs only in the completion callback, after the progress finishes.
            binding.pbContinue.completeProgress {
                updateLabelAndNavigate(it)
            }
        })
    }

    companion object
}
