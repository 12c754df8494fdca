/*
 * Shows a data-bound debit-account picker and hands each account type the view model emits to a
 * listener, together with this fragment's own arguments. The binding is inflated first and given
 * the view lifecycle and view model so the layout can bind to it. onViewCreated then observes
 * accountType and resolves the listener again for every emission. Arguments must be set, as
 * newInstance does, or requireArguments throws.
 */
package checkout.paymentAdditionalData.selectDebitAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixvaza.mpossdk.databinding.FragmentPaymentAdditionalDataDebitAccountBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import support.DebitAccountViewModel

class PaymentAdditionalDataDebitAccountFragment : Fragment() {
    private lateinit var binding: FragmentPaymentAdditionalDataDebitAccountBinding
    private val viewModel: DebitAccountViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentAdditionalDataDebitAccountBinding.inflate(inflater, container, false)
        binding.apply {
            // Data-bound expressions in the layout follow observable updates only while the view
            // lifecycle is active.
            lifecycleOwner = viewLifecycleOwner
            // Inside apply, a bare viewModel would name the binding's property, so the fragment's
            // view model is qualified explicitly.
            viewModel = this@PaymentAdditionalDataDebitAccountFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, the observer stops when the view is destroyed; if no
        // listener is found, the value is dropped.
        viewModel.accountType.observe(viewLifecycleOwner) { debitAccountSelected ->
            findListener()?.onDebitAccountSelected(debitAccountSelected, requireArguments())
        }
    }

    companion object {
        fun newInstance(arguments: Bundle) =
            PaymentAdditionalDataDebitAccountFragment().apply { this.arguments = arguments }
    }

    interface DebitAccountListener {
        fun onDebitAccountSelected(selected: String, arguments: Bundle)
    }

    // Looks for the listener in the parent fragment, then the target fragment, then the activity.
    private fun findListener(): DebitAccountListener? {
        return if (parentFragment is DebitAccountListener) {
            parentFragment as DebitAccountListener
        } else if (targetFragment is DebitAccountListener) {
            targetFragment as DebitAccountListener
        } else activity as? DebitAccountListener
    }
}
