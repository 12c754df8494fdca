/*
 * Shows the onboarding screen of the user-data flow, bound through data binding to a Koin-provided
 * view model, and turns that view model's signals into navigation. Back presses go to the view
 * model instead of popping directly. A navigateBack emission pops the back stack or finishes the
 * activity, and a continue event moves to the webview destination.
 */
package com.ixvaza.featureUserData.presentation.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ixvaza.featureUserData.databinding.UserDataOnboardingBinding
import com.ixvaza.view.extensions.updateRootTopAndBottomPaddingAccordingInsets
import com.ixvaza.viewutils.extensions.popBackStackOrFinish
import com.ixvaza.viewutils.extensions.setStatusBarColor
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class UserDataOnboardingFragment: Fragment() {

    private lateinit var binding: UserDataOnboardingBinding
    private val viewModel: UserDataOnboardingViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UserDataOnboardingBinding.inflate(inflater, container, false).apply {
            viewModel = this@UserDataOnboardingFragment.viewModel
            // With a lifecycle owner set, LiveData bound in the layout updates the views while
            // this fragment is active.
            lifecycleOwner = this@UserDataOnboardingFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asks the system to dispatch window insets to the root view again.
        ViewCompat.requestApplyInsets(binding.root)

        requireActivity().run {
            setStatusBarColor()
            // The callback is tied to the view lifecycle, so it is removed when the view is
            // destroyed and overrides system back handling only while this screen's view exists.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                viewModel.backRequested()
            }
        }

        binding.updateRootTopAndBottomPaddingAccordingInsets()

        viewModel.navigateBack.observe(viewLifecycleOwner) {
            popBackStackOrFinish()
        }

        viewModel.navigateToCompleteUserData.observeEvent(viewLifecycleOwner) {
            NavHostFragment.findNavController(this@UserDataOnboardingFragment).navigate(UserDataOnboardingFragmentDirections.toUserDataWebviewFragment())
        }

    }
}
