/*
 * Collects a DNI in a bound input field and hands it to an enclosing screen. The keyboard opens on
 * the field, and each value the local view model emits closes it and is published, with the CVV
 * number from the navigation arguments, to a view model shared with the grandparent fragment.
 */
package checkout.paymentAdditionalData.inputDni

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.ixvaza.mpossdk.databinding.FragmentPaymentAdditionalDataDniBinding
import com.ixvaza.viewutils.extensions.hideSoftKeyboard
import com.ixvaza.viewutils.general.SoftKeyboardUtils
import o.CvvLookupResult as DniAndCvv
import o.PaymentAdditionalDataDniFragmentArgs as PaymentAdditionalDataDniArgs
import payment.PaymentAdditionalDataDniViewModel
import o.PaymentAdditionalDataViewModel as SharedDniViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class PaymentAdditionalDataDniFragment : Fragment() {

    // Scoped to the grandparent fragment so the result is shared with it
    private val sharedViewModel: SharedDniViewModel by viewModel(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )
    private val viewModel: PaymentAdditionalDataDniViewModel by viewModel()

    private lateinit var binding: FragmentPaymentAdditionalDataDniBinding

    /**
     * Navigation arguments that supply the CVV number sent along with the DNI.
     */
    private val args: PaymentAdditionalDataDniArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is only assigned here, so it must not be used before onCreateView runs.
        binding = FragmentPaymentAdditionalDataDniBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()
        SoftKeyboardUtils.showSoftKeyboard(activity, this, binding.etDni)

        // Tying the observer to the view lifecycle removes it when the view is destroyed.
        viewModel.valueSource.observe(viewLifecycleOwner) { value ->
            requireActivity().hideSoftKeyboard()
            // Each emission replaces the previous shared lookup value.
            sharedViewModel.cvvLookup.value = DniAndCvv(value.value, args.cvvNumber)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to this screen tracks it again.
        viewModel.trackDniScreenView()
    }
}
