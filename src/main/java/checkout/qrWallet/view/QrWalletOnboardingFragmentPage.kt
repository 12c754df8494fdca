/*
 * Shows one page of a three-step QR wallet onboarding. newInstance stores the step number in the
 * fragment arguments. The lazy content reads that step, builds the matching image, title and
 * description, and logs a screen view event. The view model receives that content as a Koin
 * parameter and is bound to the inflated layout in onCreateView, so the event is logged when the
 * content is first built.
 */
package checkout.qrWallet.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.OnboardingQrLayoutBinding
import common.OnboardingContent
import common.QrWalletOnboardingViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class QrWalletOnboardingFragmentPage : Fragment() {

    // The view model receives the content of this step as a Koin parameter
    private val viewModel by viewModel<QrWalletOnboardingViewModel> { parametersOf(content) }
    private val analyticsLogger by inject<AnalyticsLogger>()
    /**
     * The !! throws if the fragment was created without arguments, so pages should be made through
     * newInstance.
     */
    private val step by lazy { arguments!!.getInt(STEP_EXTRA) }
    private val content by lazy { createContent(step) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = OnboardingQrLayoutBinding.inflate(inflater, container, false)
        // Setting the lifecycle owner lets observable data bound in the layout follow this
        // fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel
        return binding.root
    }

    /**
     * Each valid step logs its own screen name before returning content; any other value, such as
     * 0 or 4, reaches the else branch and throws.
     */
    private fun createContent(step: Int): OnboardingContent = when (step) {
        1 -> {
            analyticsLogger.logEvent(ScreenViewEvent("QR_setupwizard_1", "QrWalletOnboardingFragmentPage"))
            OnboardingContent(
                R.drawable.qr_onboarding_1,
                R.string.wallet_payment_title_1,
                R.string.wallet_payment_desc_1
            )
        }
        2 -> {
            analyticsLogger.logEvent(ScreenViewEvent("QR_setupwizard_2", "QrWalletOnboardingFragmentPage"))
            OnboardingContent(
                R.drawable.qr_onboarding_2,
                R.string.wallet_payment_title_2,
                R.string.wallet_payment_desc_2
            )
        }
        3 -> {
            analyticsLogger.logEvent(ScreenViewEvent("QR_setupwizard_3", "QrWalletOnboardingFragmentPage"))
            OnboardingContent(
                R.drawable.qr_onboarding_3,
                R.string.wallet_payment_title_3,
                R.string.wallet_payment_desc_3
            )
        }
        else -> throw IllegalArgumentException("Only step 1, 2 and 3 are available")
    }

    /**
     * newInstance is the only place here that writes STEP_EXTRA, which the step property later
     * reads back.
     */
    internal companion object {
        private const val STEP_EXTRA = "STEP_EXTRA"
        fun newInstance(step: Int) = QrWalletOnboardingFragmentPage().apply {
            arguments = Bundle().apply {
                putInt(STEP_EXTRA, step)
            }
        }
    }
}
