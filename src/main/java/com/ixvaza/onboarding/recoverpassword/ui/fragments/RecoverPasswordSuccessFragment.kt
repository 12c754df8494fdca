/*
 * Shows the password-recovery success screen and binds it to a view model created with the email
 * from the navigation arguments. onCreateView inflates the binding, and onViewCreated then starts
 * two coroutines tied to the view lifecycle: one for the back signal and one that runs an observer
 * given this fragment. onResume logs the screen every time the fragment resumes.
 */
package com.ixvaza.onboarding.recoverpassword.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.navArgs
import com.ixvaza.onboarding.recoverpassword.databinding.RecoverPasswordSuccessFragmentBinding
import com.ixvaza.onboarding.recoverpassword.viewmodel.RecoverPasswordSuccessViewModel
import com.ixvaza.viewutils.extensions.setStatusBarColor
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RecoverPasswordSuccessFragment : Fragment() {
    private val args: RecoverPasswordSuccessFragmentArgs by navArgs()
    /**
     * The view model is created lazily on first access, and the navigation arguments are read at
     * that moment.
     */
    internal val viewModel: RecoverPasswordSuccessViewModel by viewModel {
        parametersOf(args.email)
    }
    private lateinit var binding: RecoverPasswordSuccessFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecoverPasswordSuccessFragmentBinding.inflate(inflater, container, false)
        // Observers in the layout stop when the view is destroyed, even if the fragment stays.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.logScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setStatusBarColor()
        // Collection is cancelled with the view and restarted when a new view is created.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Leave the screen when the view model signals a back navigation
            viewModel.navigateBack.collectLatest { goBack ->
                if (goBack) {
                    activity?.onBackPressed()
                }
            }
        }
        // Close the screen once the view model approves continuing (the success screen's continue button).
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            RecoverPasswordSuccessContinueApprovedObserver(this@RecoverPasswordSuccessFragment).run { invokeSuspend() }
        }
    }
}
