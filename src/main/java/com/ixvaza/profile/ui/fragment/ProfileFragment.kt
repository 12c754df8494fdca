/*
 * Shows the profile screen backed by a Koin-injected ProfileViewModel and turns its LiveData into
 * UI actions: navigation events finish the host activity, the loading flag toggles an overlay over
 * the frame layout, and errors open a warning dialog. onCreateView must run first because
 * onViewCreated reads the binding it creates.
 */
package com.ixvaza.profile.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixvaza.profile.R
import com.ixvaza.profile.databinding.ProfileFragmentBinding
import com.ixvaza.profile.viewmodel.ProfileViewModel
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.ixvaza.viewutils.extensions.transitionBackward
import o.OperationResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : Fragment() {
    private lateinit var binding: ProfileFragmentBinding
    private val viewModel by viewModel<ProfileViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ProfileFragmentBinding.inflate(inflater, container, false)
        // Lets binding expressions in the layout observe the view model's LiveData, tied to the
        // view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    fun onBackPressed() {
        // Finishes the whole host activity instead of popping the fragment, then plays the
        // backward transition.
        requireActivity().apply {
            finish()
            transitionBackward()
        }
    }

    /**
     * Assigned in onViewCreated before any observer that calls show or hide.
     */
    internal lateinit var loadingView: LoadingViewInterface

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadingView =
            OverlayLoadingViewHelper(binding.frameLayout, R.layout.transparent_loading, LayoutInflater.from(context))

        viewModel.navigateBack.observeEvent(viewLifecycleOwner) {
            onBackPressed()
        }

        // This observer uses the view lifecycle as owner, like the others, so it stops with the
        // view; loadingView is reassigned on each onViewCreated.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                loadingView.show()
            } else {
                loadingView.hide()
            }
        }

        // Only an OperationResult.Error value opens the dialog; a null name falls back to the
        // generic error title, a null tag to empty text, and the button passes the same value to
        // onErrorNotResolved.
        viewModel.error.observe(viewLifecycleOwner) { labeled ->
            if (labeled.value is OperationResult.Error) {
                GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
                    .setTitle(labeled.name ?: getString(R.string.generic_dialog_error_title))
                    .setContentText(labeled.tag ?: "")
                    .addButton(
                        R.string.understood,
                        GenericAlertDialog.ButtonStyle.DISMISS,
                        { viewModel.onErrorNotResolved(labeled) }
                    )
                    .build(requireContext())
                    .show()
            }
        }
    }
}
