/*
 * Collects a card CVV and hands it on once the view model reports it as valid. Its view model is
 * built with the expected CVV length from the navigation arguments, and the same length is passed
 * to the layout. When the DNI is not required, the CVV is posted to a view model owned by the
 * grandparent fragment. Otherwise the CVV is forwarded to the DNI screen.
 */
package checkout.paymentAdditionalData.inputCvv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.ixvaza.mpossdk.databinding.FragmentPaymentAdditionalDataCvvBinding
import com.ixvaza.viewutils.extensions.hideSoftKeyboard
import com.ixvaza.viewutils.general.SoftKeyboardUtils

import o.PaymentAdditionalDataCvvFragmentArgs as CvvArgs
import o.PaymentAdditionalDataDirections as CvvDirections
import o.CvvLookupResult
import o.PaymentAdditionalDataCvvViewModel as CvvViewModel
import o.PaymentAdditionalDataViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PaymentAdditionalDataCvvFragment : Fragment() {

    private val args: CvvArgs by navArgs()

    private lateinit var binding: FragmentPaymentAdditionalDataCvvBinding
    /**
     * The lazy delegate reads the navigation arguments on first access, in onCreateView, when they
     * are already attached.
     */
    private val cvvViewModel: CvvViewModel by viewModel { parametersOf(args.cvvLength) }
    // Shared with the fragment two levels up the hierarchy
    private val sharedViewModel: PaymentAdditionalDataViewModel by viewModel(ownerProducer = {
        requireParentFragment().requireParentFragment()
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentAdditionalDataCvvBinding.inflate(inflater, container, false)
        binding.apply {
            // Using the view lifecycle rather than the fragment stops layout bindings from
            // updating a destroyed view.
            lifecycleOwner = this@PaymentAdditionalDataCvvFragment.viewLifecycleOwner
            viewModel = cvvViewModel
            cvvLength = args.cvvLength
        }
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SoftKeyboardUtils.showSoftKeyboard(requireActivity(), this, binding.etCvv)
        // Clears any error left on an existing input so the screen reopens clean; nothing happens
        // while the value is null.
        cvvViewModel.cvvInput().value?.resetError()
        cvvViewModel.validCvvData().observe(viewLifecycleOwner) {
            requireActivity().hideSoftKeyboard()
            if (!args.dniRequired) {
                // Posts the CVV with a null first field, ending this step without further
                // navigation.
                sharedViewModel.cvvLookup.value = CvvLookupResult(null, it.value)
            } else {
                findNavController().navigate(
                    CvvDirections.actionToDniFragment(it.value)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the DNI screen logs the view again.
        cvvViewModel.logScreenView()
    }

}
