/*
 * Shows a transport card activation form bound to a view model and moves on to payment once the
 * view model emits a card event. onCreateView inflates the layout and attaches the view model, and
 * onActivityCreated then observes its loading, error and event streams and sets up the toolbar.
 */
package mitaVan.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixvaza.dialogs.genericAlert.GenericAlert
import com.ixvaza.mpossdk.R
import com.ixvaza.mpossdk.databinding.FragmentTransportCardActivationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import o.EditCreateStaffFragmentBinding as ActivationDirections
import support.AlertHelper
import o.TransportCardActivationFragmentArgs
import o.TransportCardViewModel

class TransportCardActivationFragment : Fragment() {

    private lateinit var binding: FragmentTransportCardActivationBinding

    private val args: TransportCardActivationFragmentArgs by navArgs()

    // The view model receives the company and card data passed in the navigation arguments
    private val viewModel: TransportCardViewModel by viewModel {
        parametersOf(args.company, args.cardData)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTransportCardActivationBinding.inflate(inflater, container, false)
        // A lifecycle owner lets LiveData bound in the layout refresh the view.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // While loading, the button shows progress and the document and phone fields are disabled,
        // so input cannot change mid-request; false restores both.
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                binding.continueButton.startProgress()
                binding.document.isEnabled = false
                binding.phone.isEnabled = false
            } else {
                binding.continueButton.reset()
                binding.document.isEnabled = true
                binding.phone.isEnabled = true
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // Each error message becomes the alert body, with an empty second text and a dismiss
            // button.
            AlertHelper.showAlert(this, it, "", GenericAlert.ButtonStyle.DISMISS)
        }

        viewModel.transportCardEvent.observe(viewLifecycleOwner) {
            // Navigation runs only after the button's completion callback, passing the company and
            // the emitted value to toPayment.
            binding.continueButton.completeProgress {
                val direction = ActivationDirections.toPayment(args.company, it)
                findNavController().navigate(direction)
            }
        }

        // The cast throws if the host activity is not an AppCompatActivity.
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.setSupportActionBar(binding.toolbar)
        appCompatActivity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.transport_card_activation_title)
        }

    }

}
