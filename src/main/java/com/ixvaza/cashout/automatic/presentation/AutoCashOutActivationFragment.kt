/*
 * Runs the auto cash-out activation screen by binding a data-bound layout to a Koin-provided view
 * model and wiring the model's outputs back to the UI. A loading flag shows or hides an overlay
 * loading view, back presses go to the view model, and a one-shot navigate-back event finishes the
 * host activity. The binding is created in onCreateView and must exist before onViewCreated builds
 * the overlay on its root container.
 */
package com.ixvaza.cashout.automatic.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import com.ixvaza.cashout.automatic.viewmodel.AutoCashOutActivationViewModel
import com.ixvaza.featureTermsAndConditionsPublic2.R
import com.ixvaza.featureTermsAndConditionsPublic2.databinding.FragmentAutoCashoutActivationBinding
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.ixvaza.viewutils.extensions.setFullscreen
import com.ixvaza.viewutils.extensions.setStatusDark

import org.koin.androidx.viewmodel.ext.android.viewModel

class AutoCashOutActivationFragment : Fragment() {

    private lateinit var binding: FragmentAutoCashoutActivationBinding
    private val viewModel: AutoCashOutActivationViewModel by viewModel()
    lateinit var loadingView: LoadingViewInterface

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentAutoCashoutActivationBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = OverlayLoadingViewHelper(
            binding.clRoot,
            R.layout.dialog_loading, LayoutInflater.from(requireContext())
        )
        ViewCompat.requestApplyInsets(binding.root)
        requireActivity().setFullscreen()
        requireActivity().setStatusDark()

        // The callback is tied to the view lifecycle, so it is removed along with the view.
        // Because it replaces the default back handling, leaving the screen depends on the view
        // model emitting navigateBack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.backRequested()
        }


        viewModel.getLoading().observe(viewLifecycleOwner) { stateLoading ->
            if (stateLoading)
                loadingView.show()
            else
                loadingView.hide()
        }

        // Only reacts to a navigation event that has not been handled yet
        viewModel.navigateBack.observeEvent(viewLifecycleOwner) {
            this@AutoCashOutActivationFragment.activity?.finish()
        }
    }
}
