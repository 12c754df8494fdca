/*
 * Shows an error screen after a failed reader configuration step and sends the user onward from
 * it. Its view model is built with the update view model shared across the activity, bound to the
 * layout, and the screen shows a support message taken from the app configuration. Back presses
 * are passed to the view model, which signals through two observed streams: one returns to the
 * update screen with the same navigation arguments, the other pops the back stack.
 */
package com.ixvaza.featureReaderConfig.ui.update.configure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixvaza.featureReaderConfig.R
import com.ixvaza.featureReaderConfig.databinding.ReaderUpdateErrorFragmentBinding
import com.ixvaza.featureReaderConfig.ui.update.ReaderUpdateViewModel
import com.model.ixvaza.config.AppConfiguration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ReaderConfigureErrorFragment : Fragment() {

    private lateinit var binding: ReaderUpdateErrorFragmentBinding
    /**
     * Shared through the activity, so this is the same instance the update flow uses.
     */
    private val parentViewModel: ReaderUpdateViewModel by sharedViewModel()
    private val args: ReaderConfigureErrorFragmentArgs by navArgs()
    private val viewModel by viewModel<ReaderConfigureErrorViewModel> {
        parametersOf(
            parentViewModel
        )
    }
    private val appConfiguration: AppConfiguration by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ReaderUpdateErrorFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Needed so that observable values bound in the layout update on screen.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Use the primary support contact, falling back to the secondary one when it is missing or blank
        val supportContact = appConfiguration.supportInfo.primaryContact?.takeIf { it.isNotBlank() }
            ?: appConfiguration.supportInfo.secondaryContact?.takeIf { it.isNotBlank() }

        // When neither contact is usable, the support text is left as the layout defines it.
        supportContact?.let { contact ->
            binding.tvSupport.text = getString(
                R.string.reader_failed_updating_support_msg, contact
            )
        }

        // Tied to the view lifecycle, so the callback is removed when this view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            viewModel.backRequested()
        }

        viewModel.apply {
            getNavigateToUpdate().observe(viewLifecycleOwner) {
                // Sends back the arguments this screen received, so the update screen gets the
                // same version, reader data and type.
                findNavController().navigate(
                    ReaderConfigureErrorFragmentDirections.backToReaderUpdate(
                        args.latestVersion,
                        args.currentReaderData,
                        args.readerType
                    )
                )
            }

            navigateBack.observe(viewLifecycleOwner) {
                // When there is nothing to pop, the activity is closed instead.
                if (!findNavController().popBackStack()) {
                    requireActivity().finish()
                }
            }
        }
    }

}
