/*
 * Hosts a nested navigation flow that collects a cvv and a dni string and reports the outcome to
 * whichever host implements the listener. The flow is configured from the argument Bundle.
 * onCreateView binds the layout, finds the child NavHostFragment and resets its graph with
 * cvvLength and dniRequired as start arguments. onViewCreated then skips to the dni screen when no
 * cvv is needed and observes the view model's events. Back presses go to the view model, which
 * either pops the inner stack or cancels, and its resultEvent passes the pair plus the original
 * arguments to the listener.
 */
package checkout.paymentAdditionalData

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.FragmentPaymentAdditionalDataBinding
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import o.BackPressListener
import o.PaymentAdditionalDataDirections
import o.PaymentAdditionalDataViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PaymentAdditionalDataFragment : Fragment(), BackPressListener {

    private val viewModel: PaymentAdditionalDataViewModel by viewModel()
    private lateinit var binding: FragmentPaymentAdditionalDataBinding
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var loadingView: LoadingViewInterface

    /**
     * Each flag reads the argument Bundle only on first access, so arguments must already be set
     * (as newInstance does) or requireArguments throws.
     */
    private val cvvRequired: Boolean by lazy(CvvRequiredProvider(this))
    private val dniRequired: Boolean by lazy(DniRequiredProvider(this))
    private val cvvLength: Int by lazy(CvvLengthProvider(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentAdditionalDataBinding.inflate(inflater, container, false)
            .apply { lifecycleOwner = this@PaymentAdditionalDataFragment }

        navHostFragment = childFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // Setting the same graph again with a Bundle is what delivers cvvLength and dniRequired to
        // the start destination, and it has to happen before the navigate call in onViewCreated.
        navHostFragment.navController.setGraph(
            navHostFragment.navController.graph,
            bundleOf(
                "cvvLength" to cvvLength,
                "dniRequired" to dniRequired
            )
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = OverlayLoadingViewHelper(
            binding.clRoot,
            R.layout.dialog_loading,
            LayoutInflater.from(context)
        )
        // For example, if IS_CVV_REQUIRED is absent from the arguments it reads as false, so the
        // flow opens directly on the dni screen with a null cvv.
        if (!cvvRequired) {
            navHostFragment.navController.navigate(
                PaymentAdditionalDataDirections.actionToDniFragment(null)
                    .setCvvNumber(null)
            )
        }
        viewModel.resultEvent.observe(viewLifecycleOwner) {
            // it.first is passed as the cvv and it.second as the dni; the creation Bundle goes
            // along so the host can match the result to its request.
            listener()?.onResult(it.first, it.second, requireArguments())
        }

        // Leave the flow once the inner back stack has nothing left to pop.
        viewModel.navigateBack.observe(viewLifecycleOwner) {
            if (!navHostFragment.navController.popBackStack()) {
                listener()?.onCancelled()
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) loadingView.show() else loadingView.hide()
        }
    }

    interface PaymentAdditionalDataListener {
        fun onResult(cvv: String, dni: String, requestArguments: Bundle)
        fun onCancelled()
    }

    override fun onBackPressed() {
        viewModel.backRequested()
    }

    /**
     * The listener is looked up in order: parent fragment, then target fragment, then activity. If
     * none implements the interface, results and cancellation are dropped without notice.
     */
    private fun listener() =
        (parentFragment as? PaymentAdditionalDataListener) ?: (targetFragment as? PaymentAdditionalDataListener)
            ?: (activity as? PaymentAdditionalDataListener)

    companion object {
        private const val IS_CVV_REQUIRED =
            "PaymentAdditionalDataFragment.IS_CVV_REQUIRED"
        private const val IS_DNI_REQUIRED =
            "PaymentAdditionalDataFragment.IS_DNI_REQUIRED"
        private const val CVV_LENGTH =
            "PaymentAdditionalDataFragment.CVV_LENGTH"

        fun newInstance(
            arguments: Bundle
        ) = PaymentAdditionalDataFragment().apply { this.arguments = arguments }

        // The defaults differ: a missing cvv flag is false, a missing dni flag is true, and a
        // missing length is 3.
        fun isCvvRequired(bundle: Bundle) = bundle.getBoolean(IS_CVV_REQUIRED)

        fun isDniRequired(bundle: Bundle) = bundle.getBoolean(IS_DNI_REQUIRED, true)

        fun getCvvLength(bundle: Bundle) = bundle.getInt(CVV_LENGTH, 3)
    }

    /**
     * Each provider is a function object passed to lazy, so the Bundle is only read inside invoke,
     * the first time the delegated property is used.
     */
    private class CvvRequiredProvider(val target: PaymentAdditionalDataFragment) :
        () -> Boolean {
        override fun invoke() = target.requireArguments().let { isCvvRequired(it) }
    }
    private class DniRequiredProvider(val target: PaymentAdditionalDataFragment) :
        () -> Boolean {
        override fun invoke() = target.requireArguments().let { isDniRequired(it) }
    }

    private class CvvLengthProvider(val target: PaymentAdditionalDataFragment) :
        () -> Int {
        override fun invoke() = target.requireArguments().let { getCvvLength(it) }
    }
}
