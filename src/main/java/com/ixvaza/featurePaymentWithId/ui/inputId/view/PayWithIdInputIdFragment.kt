/*
 * Drives the screen where a payment is requested by identifier, binding its layout to a
 * Koin-provided view model built from the navigation argument's sale cart. The binding is created
 * in onCreateView and must exist before onViewCreated, which sets up the toolbar, the loading
 * overlay, back-press handling and the LiveData observers. The view model decides what happens
 * next. It reports errors, toggles loading, and emits events that either open the code-entry
 * destination or leave the screen.
 */
package com.ixvaza.featurePaymentWithId.ui.inputId.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixvaza.featurePaymentWithId.R
import com.ixvaza.featurePaymentWithId.databinding.PayWithIdInputIdFragmentBinding
import com.ixvaza.featurePaymentWithId.ui.inputId.model.RequestOTPError
import com.ixvaza.featurePaymentWithId.ui.inputId.viewModel.PayWithIdInputIdViewModel
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.view.loading.LoadingViewInterface
import com.ixvaza.view.loading.OverlayLoadingViewHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PayWithIdInputIdFragment : Fragment() {

    // region Binding

    private lateinit var binding: PayWithIdInputIdFragmentBinding

    // endregion
    // region Fields

    private val args: PayWithIdInputIdFragmentArgs by navArgs()

    // The sale cart from the navigation arguments is handed to the view model
    private val viewModel: PayWithIdInputIdViewModel by viewModel { parametersOf(args.saleCart) }

    /**
     * Assigned only in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingView: LoadingViewInterface

    // endregion
    // region Fragment

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PayWithIdInputIdFragmentBinding
            .inflate(inflater, container, false)
            .apply {
                // Ties the layout's LiveData bindings to the view lifecycle, so they stop updating
                // once the view is destroyed.
                lifecycleOwner = viewLifecycleOwner
                viewModel = this@PayWithIdInputIdFragment.viewModel
            }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).apply {
            // The cast assumes the host is an AppCompatActivity; any other host throws
            // ClassCastException here.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayShowHomeEnabled(true)
                it.title =
                    getString(R.string.payment_with_id_input_id_title)
            }
        }

        // Must be assigned before the loading observer below is registered, because observe can
        // deliver the current value right away and would call show or hide on it.
        loadingView = OverlayLoadingViewHelper(
            binding.clRoot,
            R.layout.dialog_loading,
            LayoutInflater.from(context)
        )

        // Back presses go to the view model instead of popping directly; the actual exit comes
        // back through navigateBack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.backRequested()
        }

        viewModel.error.observe(viewLifecycleOwner) { labeled ->
            when (labeled.value) {
                // Only Other produces a dialog, showing the tag as its text or a generic error
                // string when the tag is null; every other value is ignored.
                RequestOTPError.Other ->
                    GenericAlertDialog
                        .Builder(GenericAlertDialog.DialogType.WARNING)
                        .setContentText(labeled.tag ?: getString(R.string.error_inesperado))
                        .addButton(
                            R.string.understood,
                            GenericAlertDialog.ButtonStyle.DISMISS
                        ) {
                            // Tells the view model this exact error was acknowledged, so it can
                            // clear it.
                            viewModel.onErrorResolved(labeled)
                        }
                        .build(requireContext())
                        .show()

                else -> return@observe
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) loadingView.show() else loadingView.hide()
        }

        viewModel.navigateToInputCode.observeEvent(viewLifecycleOwner) { direction ->
            val action = PayWithIdInputIdFragmentDirections.toInputCode(
                direction.getDocumentNumber(), direction.getReferenceNumber()
            )
            findNavController().navigate(action)
        }

        viewModel.navigateBack.observeEvent(viewLifecycleOwner) {
            // When there is nothing to pop, for example when this is the start destination, the
            // whole activity is finished instead.
            if (!findNavController().popBackStack())
                requireActivity().finish()
        }
    }

    // endregion
}
