package com.ixvaza.payments.additionaldata.cvvImplementation.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ixvaza.payments.additionaldata.cvvImplementation.viewmodel.CvvViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CvvFragment : Fragment() {

    internal val viewModel: CvvViewModel by viewModel()

    private suspend fun radixSequenceJob(cvvFragment: CvvFragment) {

    }

    private suspend fun stringSequenceJob(cvvFragment: CvvFragment) {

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
}
