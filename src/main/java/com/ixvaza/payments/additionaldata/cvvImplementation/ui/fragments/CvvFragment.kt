/*
 * Shows a CVV entry screen whose data-bound layout is backed by a CvvViewModel that receives each
 * edit of the input. Once the view exists, the fragment logs the screen and runs two observer jobs
 * while it is started. navigateToSuccess hands the entered code back to the calling activity as an
 * OK result and closes that activity. Create it through newInstance, because the view model reads
 * the length argument.
 */
package com.ixvaza.payments.additionaldata.cvvImplementation.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixvaza.payments.additionaldata.cvvImplementation.databinding.CvvFragmentBinding
import com.ixvaza.payments.additionaldata.cvvImplementation.navigation.ToCvvNavigation
import com.ixvaza.payments.additionaldata.cvvImplementation.viewmodel.CvvViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CvvFragment : Fragment() {

    /**
     * requireArguments throws if no arguments bundle was set, and getInt gives 0 when the key is
     * absent.
     */
    internal val viewModel: CvvViewModel by viewModel { parametersOf(requireArguments().getInt(ARG_CVV_LENGTH)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        CvvFragmentBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
            // Binding to the view's lifecycle rather than the fragment's stops layout observers
            // once the view is destroyed.
            it.lifecycleOwner = viewLifecycleOwner
            // The typed code goes to viewModel.cvv, as the sibling's two-way text binding does.
            TextViewBindingAdapter.setTextWatcher(it.pinInput, null, null, null) {
                viewModel.cvv.value = TextViewBindingAdapter.getTextString(it.pinInput)
            }
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.logScreen()
        viewLifecycleOwner.lifecycleScope.launch { observeWhileStarted() }
    }

    // Hands the code back under the key that ToCvvNavigation's contract reads it by.
    internal fun navigateToSuccess(cvv: String) {
        requireActivity().run {
            setResult(Activity.RESULT_OK, Intent().putExtra(ToCvvNavigation.resultKey(), cvv))
            // The result is set before finish so that the caller receives the code when the
            // activity closes.
            finish()
        }
    }

    private suspend fun radixSequenceJob(cvvFragment: CvvFragment) {
        // coroutineScope suspends until every child started inside it completes, so this job ends
        // only after the collector's work does.
        coroutineScope { ContinueApprovedCollector(cvvFragment)(this) }
    }

    private suspend fun stringSequenceJob(cvvFragment: CvvFragment) {
        cvvFragment.collectNavigateBack()
    }

    // Runs both jobs each time the fragment reaches STARTED and cancels them when it stops.
    private suspend fun observeWhileStarted() {
        this.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED)  {
            launch {
                radixSequenceJob(this@CvvFragment)
            }
            launch {
                stringSequenceJob(this@CvvFragment)
            }
        }
    }

    companion object {
        private const val ARG_CVV_LENGTH = "cvvLength"

        /**
         * The length is stored in arguments so that it survives recreation, and the viewModel
         * delegate reads it back by the same key.
         */
        fun newInstance(cvvLength: Int) = CvvFragment().apply {
            arguments = Bundle().apply { putInt(ARG_CVV_LENGTH, cvvLength) }
        }
    }
}
