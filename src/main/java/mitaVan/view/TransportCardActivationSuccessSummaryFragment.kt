/*
 * Shows the summary screen after a transport card activation succeeds. A recharge view model is
 * built lazily from the navigation arguments, bound into the layout in onCreateView and observed
 * in onActivityCreated for its finish event. Both that event and the back button end the hosting
 * activity rather than returning to earlier screens.
 */
package mitaVan.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.ixvaza.mpossdk.databinding.TransportCardActivationSuccessSummaryFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import o.ActivationSummary
import o.BackPressListener
import o.RechargeViewModel3

internal class TransportCardActivationSuccessSummaryFragment : Fragment(), BackPressListener {

    private lateinit var binding: TransportCardActivationSuccessSummaryFragmentBinding

    private val activationSummary: ActivationSummary by navArgs()

    /**
     * Koin resolves the view model on first access, passing the summary's company and card data as
     * parameters, so the navigation arguments must already be set when value is first read.
     */
    private val rechargeLazy = viewModel<RechargeViewModel3> {
        parametersOf(activationSummary.company, activationSummary.cardData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TransportCardActivationSuccessSummaryFragmentBinding
            .inflate(inflater, container, false)
            .apply {
                // Setting the lifecycle owner lets LiveData used in the layout's bindings update
                // the views.
                lifecycleOwner = this@TransportCardActivationSuccessSummaryFragment
                viewmodel = rechargeLazy.value
            }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each finish event closes the whole activity.
        rechargeLazy.value.finishEvent.observe(viewLifecycleOwner) { activity?.finish() }
    }

    override fun onBackPressed() {
        activity?.finish()
    }
}
