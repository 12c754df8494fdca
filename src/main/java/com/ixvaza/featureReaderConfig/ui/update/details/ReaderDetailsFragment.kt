/*
 * Shows the details of one reader and routes what happens on that screen. A child view model is
 * built from the activity-shared update view model plus the device and reader type from the
 * navigation arguments, and it drives the layout through data binding. The fragment sends back
 * presses and toolbar back taps to that view model. It reacts to its streams by popping back,
 * showing an alert for each error type, or moving to the update confirmation screen. The binding
 * is assigned in onCreateView and then read in onViewCreated, so that order matters.
 */
package com.ixvaza.featureReaderConfig.ui.update.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixvaza.featureReaderConfig.R
import com.ixvaza.featureReaderConfig.databinding.ReaderDetailsFragmentBinding
import com.ixvaza.featureReaderConfig.ui.update.ReaderUpdateViewModel
import com.ixvaza.featureReaderConfig.ui.update.details.model.ReaderDetailsError
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog
import com.ixvaza.viewutils.dialogs.genericAlert.readerErrorDialog
import com.model.ixvaza.config.AppConfiguration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReaderDetailsFragment : Fragment() {

    private val args: ReaderDetailsFragmentArgs by navArgs()
    private val parentViewModel: ReaderUpdateViewModel by sharedViewModel()
    /**
     * Created lazily with parameters, so the arguments and shared parent are resolved on first
     * access rather than at construction.
     */
    private val viewModel: ReaderDetailsViewModel by viewModel {
        parametersOf(parentViewModel, args.device, args.readerType)
    }
    private val appConfiguration: AppConfiguration by inject()
    /**
     * Assigned in onCreateView; any read before that throws.
     */
    private lateinit var binding: ReaderDetailsFragmentBinding

    companion object {
        fun newInstance() = ReaderDetailsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ReaderDetailsFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        this.binding = binding
        binding.viewModel = viewModel
        // Lets LiveData referenced in the layout expressions refresh the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner so the callback is removed with the view; back goes through
        // the view model instead of the default pop.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            viewModel.backRequested()
        }
        binding.toolbar.ibBackButtom.setOnClickListener {
            viewModel.backRequested()
        }
        binding.toolbar.tvToolbarTitle.setText(R.string.update_reader)

        viewModel.navigateBack.observe(viewLifecycleOwner) {
            // When popBackStack returns false there was nothing to pop, so the whole activity is
            // closed instead.
            findNavController().let { navController ->
                if (!navController.popBackStack()) requireActivity().finish()
            }
        }

        // Both alerts report dismissal through onErrorNotResolved with the same labeled error, and
        // a null value shows nothing.
        viewModel.error.observe(viewLifecycleOwner) { labeledError ->
            when (labeledError.value) {
                ReaderDetailsError.ReaderError -> {
                    // A detached fragment has no context here, so the reader alert is skipped
                    // rather than crashing.
                    context?.let {
                        GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT).readerErrorDialog(
                            appConfiguration.supportInfo,
                            it
                        ) {
                            viewModel.onErrorNotResolved(labeledError)
                        }.build(it).show()
                    }
                }
                ReaderDetailsError.ServerError -> {
                    GenericAlertDialog
                        .Builder(GenericAlertDialog.DialogType.DEFAULT)
                        .setTitle(
                            labeledError.name ?: getString(R.string.generic_dialog_error_title)
                        )
                        .setContentText(labeledError.tag ?: "")
                        .addButton(
                            R.string.understood,
                            GenericAlertDialog.ButtonStyle.DISMISS
                        ) {
                            viewModel.onErrorNotResolved(labeledError)
                        }
                        .build(requireContext()).show()
                }
                null -> Unit
            }
        }

        viewModel.navigateToUpdate.observeEvent(viewLifecycleOwner) {
            findNavController().let { navController ->
                navController.navigate(
                    ReaderDetailsFragmentDirections
                        .toReaderUpdateConfirmation(
                            it.latestVersion,
                            it.currentReaderData,
                            args.readerType
                        )
                )
            }
        }
    }
}
