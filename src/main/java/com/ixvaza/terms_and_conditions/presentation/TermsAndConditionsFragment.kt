/*
 * Shows a terms-and-conditions screen whose data-bound layout reads from the view model. User
 * actions and back presses go to the view model, and its LiveData drives navigation, the loading
 * overlay, error dialogs and the result returned to the hosting activity. onCreateView must set
 * binding before onViewCreated builds loadingView. loadingView must exist before setupLiveData
 * registers the loading observer.
 */
package com.ixvaza.terms_and_conditions.presentation

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixvaza.terms_and_conditions.R
import com.ixvaza.terms_and_conditions.databinding.FragmentTermsAndConditionsBinding
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.extensions.updateRootTopAndBottomPaddingAccordingInsets
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.ixvaza.viewutils.extensions.popBackStackOrFinish
import com.ixvaza.viewutils.extensions.setFullscreen
import com.ixvaza.viewutils.extensions.setStatusBarColor
import o.OperationResult
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class TermsAndConditionsFragment : Fragment() {

    private val viewModel: TermsAndConditionsViewModel by viewModel()

    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentTermsAndConditionsBinding

    /**
     * Assigned in onViewCreated before setupLiveData, so the loading observer always finds it set.
     */
    private lateinit var loadingView: LoadingViewInterface

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentTermsAndConditionsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay is inflated from dialog_loading into clRoot, so it covers only this
        // fragment's layout.
        loadingView = OverlayLoadingViewHelper(
            binding.clRoot,
            R.layout.dialog_loading,
            LayoutInflater.from(requireContext())
        )

        // Asks for a fresh insets pass so the padding set by
        // updateRootTopAndBottomPaddingAccordingInsets gets current values.
        ViewCompat.requestApplyInsets(binding.root)

        with(requireActivity()) {
            setFullscreen()
            setStatusBarColor()
        }

        // Replaces the default back behaviour while this view exists; the view model decides what
        // a back press does.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.backRequested()
        }

        binding.updateRootTopAndBottomPaddingAccordingInsets()
        setupLiveData()
    }

    private fun setupLiveData() {
        // These three observers are bound to the view lifecycle, so they are removed when the view
        // is destroyed and registered again when it is rebuilt on the back stack; the rebuilt view
        // does not navigate again to the terms it already showed.
        viewModel.navigateToTyc.observeEvent(viewLifecycleOwner) {
            findNavController().navigate(TermsAndConditionsFragmentDirections.toTermsAndConditions(it))
        }

        viewModel.onTycAccepted.observe(viewLifecycleOwner) {
            requireActivity().run {
                // RESULT_OK tells the launching activity the terms were accepted; rejection
                // returns RESULT_CANCELED.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        viewModel.onTycRejected.observe(viewLifecycleOwner) {
            requireActivity().run {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) loadingView.show() else loadingView.hide()
        }

        viewModel.error.observe(viewLifecycleOwner) { error ->
            when (error.value) {
                is OperationResult.Error -> {
                    // Only OperationResult.Error shows a dialog. A null name falls back to the
                    // default title, a null tag gives empty text, and dismissing passes the same
                    // error to onErrorNotResolved.
                    GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
                        .setTitle(error.name ?: getString(R.string.dialog_error_title))
                        .setContentText(error.tag ?: "")
                        .addButton(
                            R.string.understood,
                            GenericAlertDialog.ButtonStyle.DISMISS
                        ) { viewModel.onErrorNotResolved(error) }
                        .build(requireContext())
                        .show()
                }

                else -> {}
            }
        }

        viewModel.navigateBack.observe(viewLifecycleOwner) {
            popBackStackOrFinish()
        }
    }
}
