/*
 * Hosts the onboarding slider and binds it to AppOnboardingViewModel. The slider's slide count and
 * last-slide flag are forwarded into the view model. The fragment reacts to the view model's
 * events by advancing the slider or by closing the host activity with RESULT_OK. Binding is
 * created in onCreateView, so onViewCreated relies on it already being set.
 */
package com.ixvaza.onboarding.appOnboarding.presentation

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.ixvaza.onboarding.appOnboarding.databinding.FragmentAppOnboardingBinding
import com.ixvaza.view.extensions.updateRootTopAndBottomPaddingAccordingInsets
import com.ixvaza.viewutils.extensions.setStatusBarColor
import org.koin.android.ext.android.inject

internal class AppOnboardingFragment : Fragment() {
    /**
     * Resolved through Koin on first access, which happens when onCreateView assigns it to the
     * binding.
     */
    private val viewModel: AppOnboardingViewModel by inject()

    private lateinit var binding: FragmentAppOnboardingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAppOnboardingBinding.inflate(inflater, container, false)
        // Ties the layout's LiveData bindings to the view lifecycle, so updates stop when the view
        // is destroyed even though the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asks for insets to be dispatched so the padding update below receives current top and
        // bottom insets.
        ViewCompat.requestApplyInsets(binding.root)
        requireActivity().setStatusBarColor()

        binding.updateRootTopAndBottomPaddingAccordingInsets()

        binding.simpleSlider.setupTabLayout(binding.tabLayout)
        // Keeps the view model's slide count in step with the slider's data, for layout bindings
        // that read slidesCount.
        binding.simpleSlider.onDataSetChangedListener {
            viewModel.onItemCountUpdated(it)
        }
        binding.simpleSlider.onPageSelectedListener { _, isLastSlide ->
            viewModel.onPageChanged(isLastSlide)
        }
        viewModel.continueToNextSlide.observeEvent(this) {
            binding.simpleSlider.moveForward()
        }
        viewModel.finishOnboarding.observeEvent(this) {
            finishActivity()
        }
        viewModel.navigateBack.observeEvent(this) {
            finishActivity()
        }
    }

    /**
     * Every exit path ends here with RESULT_OK. If the fragment is no longer attached to an
     * activity, the call does nothing.
     */
    private fun finishActivity() {
        activity?.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
