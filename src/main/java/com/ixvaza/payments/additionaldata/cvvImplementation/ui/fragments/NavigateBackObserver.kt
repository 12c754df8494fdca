package com.ixvaza.payments.additionaldata.cvvImplementation.ui.fragments

import com.ixvaza.utils.TransitionHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import o.FlowWrappers as FlowOperators

/**
 * Sets up the collection of navigation back events from the ViewModel.
 *
 * This function observes the [Flow] of `Boolean` values exposed by the fragment's
 * view model as `navigateBack`, wrapped in a [FlowOperators.ContinueApprovedFlow] (it emits each `true`). It uses
 * [collectLatest] so that only the most recent emission is handled.
 *
 * On each emission the function checks if the hosting Activity is available.
 * If so, it finishes the Activity and applies a slide-out transition.
 */
internal suspend fun CvvFragment.collectNavigateBack() {
    FlowOperators.ContinueApprovedFlow(viewModel.navigateBack).collectLatest { shouldNavigateBack ->
        val activity = activity
        if (activity != null) {
            activity.finish()
            TransitionHelper.slideOverOutRightTransition(activity)
        }

    }
}
