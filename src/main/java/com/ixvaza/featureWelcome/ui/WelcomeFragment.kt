package com.ixvaza.featureWelcome.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import authentication.view.MaterialAbstractLoginActivity
import com.ixvaza.featureOnboardingRegistrationWebviewPublic.OnBoardingNavigation
import com.ixvaza.featureWelcome.databinding.WelcomeLayoutBinding
import com.ixvaza.featureWelcome.viewmodel.WelcomeViewModel
import com.ixvaza.utils.TransitionHelper
import com.utils.geopagos.architecture.ActivityIntentBuilder
import o.BundleKeys
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The welcome screen: "register" opens the registration page, "I already have an account" opens
 * the login screen with the extras the welcome screen was opened with.
 */
class WelcomeFragment : Fragment() {

    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            viewModel.onPermissionResult(granted.values.all { it })
        }

    private val viewModel: WelcomeViewModel by viewModel { parametersOf(requireActivity(), permissionLauncher) }

    private val onBoardingNavigation: OnBoardingNavigation by inject()

    private lateinit var binding: WelcomeLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WelcomeLayoutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewmodel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.register.setOnClickListener { viewModel.onRegister() }
        binding.alreadyRegistered.setOnClickListener { viewModel.onLogin() }
        viewModel.navigateToRegisterWeb.observe(viewLifecycleOwner) { direction ->
            startActivity(onBoardingNavigation.goToOnboarding(direction.host.url.toString(), requireContext()))
        }
        viewModel.navigateToLogin.observe(viewLifecycleOwner) { openLogin() }
    }

    override fun onResume() {
        super.onResume()
        viewModel.logScreen()
    }

    private fun openLogin() {
        val arguments = requireArguments()
        val extras = Bundle(arguments.getBundle(KEY_EXTRAS) ?: Bundle())
        extras.putBoolean(WelcomeActivity.IS_FROM_DYNAMIC_LINK, arguments.getBoolean(KEY_FROM_DYNAMIC_LINK))
        extras.putBoolean(BundleKeys.KEY_AUTHENTICATION, arguments.getBoolean(KEY_AUTHENTICATION))
        val intent = ActivityIntentBuilder()
            .setClass(MaterialAbstractLoginActivity::class.java)
            .setData(extras)
            .build(requireContext())
        startActivity(intent)
        TransitionHelper.forwardTransition(activity)
        requireActivity().finish()
    }

    companion object {
        private const val KEY_EXTRAS = "welcome_extras"
        private const val KEY_FROM_DYNAMIC_LINK = "welcome_from_dynamic_link"
        private const val KEY_AUTHENTICATION = "welcome_authentication"

        fun newInstance(extras: Bundle, isFromDynamicLink: Boolean, authentication: Boolean): WelcomeFragment =
            WelcomeFragment().apply {
                arguments = Bundle().apply {
                    putBundle(KEY_EXTRAS, extras)
                    putBoolean(KEY_FROM_DYNAMIC_LINK, isFromDynamicLink)
                    putBoolean(KEY_AUTHENTICATION, authentication)
                }
            }
    }
}
