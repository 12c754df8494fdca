/*
 * Shows a chip instruction step of the onboarding flow. The layout is data-bound to a
 * Koin-supplied view model, and the host activity is switched to fullscreen. A navigateBack signal
 * from the view model moves the nav graph back to onboarding. onCreateView must build the binding
 * first, and onViewCreated then wires the observer. Each resume logs a screen view.
 */
package com.ixvaza.onboarding.internetconnection.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ixvaza.onboarding.internetconnection.databinding.InternetConnectionChipInstructiveFragmentBinding
import com.ixvaza.onboarding.internetconnection.viewmodel.ChipInstructiveViewModel
import com.ixvaza.viewutils.extensions.setFullscreen
import com.ixvaza.viewutils.extensions.setStatusBarColor
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChipInstructiveFragment : Fragment() {

    private lateinit var binding :InternetConnectionChipInstructiveFragmentBinding

    /**
     * The view model is resolved lazily through Koin on first access.
     */
    private val viewModel: ChipInstructiveViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InternetConnectionChipInstructiveFragmentBinding.inflate(inflater, container, false).apply {
            // This lets LiveData in the layout's binding expressions follow the view's lifecycle.
            this.lifecycleOwner = viewLifecycleOwner
            this.viewModel =  this@ChipInstructiveFragment.viewModel
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to this screen logs it again.
        viewModel.logScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fullscreen mode
        activity?.let {
            it.setFullscreen()
            it.setStatusBarColor()
        }

        // Each emission runs the generated backToOnBoarding action on this fragment's nav
        // controller.
        viewModel.navigateBack.observe(this) {
            NavHostFragment.findNavController(this).navigate(
                ChipInstructiveFragmentDirections.backToOnBoarding()
            )
        }
    }
}
