/*
 * Shows an informational screen about automatic cash-out and lets the user continue to the
 * activation screen. The layout is data-bound to the view model, and the screen goes fullscreen
 * with a dark status bar. A loading overlay follows the view model's loading flag. Back presses
 * are passed to the view model instead of popping directly, and the screen closes only when
 * navigateBack emits.
 */
package com.ixvaza.cashout.automatic.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.ixvaza.cashout.automatic.viewmodel.AutoCashOutInfoViewModel
import com.ixvaza.featureTermsAndConditionsPublic2.R
import com.ixvaza.featureTermsAndConditionsPublic2.databinding.FragmentAutoCashoutInfoBinding
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.ixvaza.viewutils.extensions.popBackStackOrFinish
import com.ixvaza.viewutils.extensions.setFullscreen
import com.ixvaza.viewutils.extensions.setStatusDark
import org.koin.androidx.viewmodel.ext.android.viewModel

class AutoCashOutInfoFragment : Fragment() {
    private val viewModel by viewModel<AutoCashOutInfoViewModel>()
    private lateinit var binding: FragmentAutoCashoutInfoBinding
    internal lateinit var loadingView: LoadingViewInterface


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAutoCashoutInfoBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Using the view lifecycle, not the fragment's, lets layout LiveData bindings stop when
        // the view is destroyed while the fragment stays on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here because binding.clRoot exists only after onCreateView; loadingView is
        // lateinit, so touching it earlier throws.
        loadingView = OverlayLoadingViewHelper(binding.clRoot, R.layout.dialog_loading, LayoutInflater.from(requireContext()))
        ViewCompat.requestApplyInsets(binding.root)
        val activity = requireActivity()
        activity.setFullscreen()
        activity.setStatusDark()
        // Tied to viewLifecycleOwner so the callback is removed with the view and not added again
        // on each view recreation.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.backRequested()
        }
        viewModel.getLoading().observe(viewLifecycleOwner) {
            if (it) loadingView.show()
            else loadingView.hide()
        }
        // Event-style observation: the content is delivered once per emitted event
        viewModel.navigateBack.observeEvent(viewLifecycleOwner) {
            popBackStackOrFinish()
        }
        // Moves forward through the navigation graph action to the activation fragment.
        binding.bContinue.setOnClickListener { Navigation.findNavController(view).navigate(AutoCashOutInfoFragmentDirections.actionAutoCashoutInfoFragmentToAutoCashoutActivationFragment()) }
    }
}
