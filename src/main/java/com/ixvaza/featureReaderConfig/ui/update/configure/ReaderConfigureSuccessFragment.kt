/*
 * Shows the reader-configuration success screen from a data-binding layout tied to its view model.
 * The view model handles back presses, and the host activity is finished whenever navigateBack
 * emits.
 */
package com.ixvaza.featureReaderConfig.ui.update.configure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.ixvaza.featureReaderConfig.databinding.ReaderUpdateSuccessFragmentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReaderConfigureSuccessFragment : Fragment() {

    private lateinit var binding: ReaderUpdateSuccessFragmentBinding
    private val viewModel: ReaderConfigureSuccessViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ReaderUpdateSuccessFragmentBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Setting the lifecycle owner lets LiveData expressions in the layout refresh by
        // themselves while the fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //add back pressed callback
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            // This callback is enabled and scoped to the view lifecycle, so it takes over the
            // default back handling while the view exists.
            viewModel.backRequested()
        }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view never stacks duplicate observers.
        viewModel.navigateBack.observe(viewLifecycleOwner){
            activity?.finish()
        }

    }
}
