/*
 * Shows a vertical list of voucher types and passes taps and back presses to
 * VoucherTypeSelectionViewModel, then draws that view model's LiveData as list contents, a loading
 * overlay, the host activity closing, or an error dialog. onCreateView builds the binding, and
 * onViewCreated then sets things up in a fixed order. The adapter and loadingView are lateinit and
 * assigned before observeViewModel runs, so the observers must stay last. The screen closes only
 * when navigateBack emits.
 */
package com.ixvaza.featureVoucherConfig.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvaza.featureVoucherConfig.R
import com.ixvaza.featureVoucherConfig.databinding.FragmentVoucherTypeSelectionBinding
import com.ixvaza.featureVoucherConfig.model.VoucherConfigError
import com.ixvaza.featureVoucherConfig.viewmodel.VoucherTypeSelectionViewModel
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.extensions.updateRootTopAndBottomPaddingAccordingInsets
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import com.ixvaza.viewutils.extensions.setFullscreen
import com.ixvaza.viewutils.extensions.setStatusBarColor
import org.koin.androidx.viewmodel.ext.android.viewModel

class VoucherTypeSelectionFragment : Fragment() {
    private lateinit var binding: FragmentVoucherTypeSelectionBinding

    private val viewModel: VoucherTypeSelectionViewModel by viewModel()
    /**
     * Assigned in setupRecyclerView; observeViewModel pushes each new voucherTypes list into it.
     */
    private lateinit var adapter: VoucherTypeListAdapter
    private lateinit var loadingView: LoadingViewInterface

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setting lifecycleOwner lets LiveData bound in the layout refresh the views. The binding
        // is kept in a field because every setup step reads it.
        binding = FragmentVoucherTypeSelectionBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@VoucherTypeSelectionFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
        setupLoadingView()
        setupWindowConfiguration()
        setupBackHandling()
        observeViewModel()
    }

    private fun setupToolbar() {
        // The cast throws if the host activity is not an AppCompatActivity, so this fragment only
        // works inside one.
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.setSupportActionBar(binding.toolbar)
        appCompatActivity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(getString(R.string.voucher_type_selection_title))
        }
    }

    private fun setupRecyclerView() {
        binding.voucherTypeList.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        adapter = VoucherTypeListAdapter(
            onItemClick = { voucherType ->
                viewModel.onVoucherTypeSelected(voucherType)
            }
        )
        binding.voucherTypeList.adapter = adapter
    }

    private fun setupLoadingView() {
        // The overlay is inflated from transparent_loading into clRoot. It is shown and hidden
        // only by the loading observer.
        loadingView = OverlayLoadingViewHelper(
            binding.clRoot,
            R.layout.transparent_loading,
            LayoutInflater.from(requireContext())
        )
    }

    private fun setupWindowConfiguration() {
        // Asks for insets to be dispatched again. updateRootTopAndBottomPaddingAccordingInsets in
        // observeViewModel then pads the root, which the fullscreen window needs.
        ViewCompat.requestApplyInsets(binding.root)
        requireActivity().apply {
            setFullscreen()
            setStatusBarColor()
        }
    }

    private fun setupBackHandling() {
        // Scoped to viewLifecycleOwner, so the callback is removed with the view. While it is
        // active, back does not close the screen by itself; it only notifies the view model.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.backRequested()
        }
    }

    private fun observeViewModel() {
        binding.updateRootTopAndBottomPaddingAccordingInsets()
        // Observe voucher types data
        viewModel.voucherTypes.observe(viewLifecycleOwner) { voucherTypes ->
            adapter.setVoucherTypes(voucherTypes)
        }

        // Observe loading state
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                loadingView.show()
            } else {
                loadingView.hide()
            }
        }

        // Observe back navigation
        viewModel.navigateBack.observe(viewLifecycleOwner) {
            // This ends the whole host activity, not just this fragment.
            requireActivity().finish()
        }

        // Observe errors
        viewModel.error.observe(viewLifecycleOwner) { error ->
            when (error.value) {
                VoucherConfigError.GenericVoucherTypeError -> {
                    GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT)
                        .setContentText(R.string.error_inesperado)
                        .addButton(R.string.Aceptar, GenericAlertDialog.ButtonStyle.NORMAL) {
                            // Called only when the user taps the button, and the same wrapper is
                            // handed back to the view model.
                            viewModel.onErrorResolved(error)
                        }
                        .build(requireContext())
                        .show()
                }
                null -> {}
            }
        }
    }
}
