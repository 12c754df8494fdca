/*
 * Backs the screen shown after reader configuration fails. A retry first reports the failure to
 * the shared ReaderUpdateViewModel and then emits a Placeholder that tells the screen to go back
 * to the update. Back handling is delegated to a BackBehaviorWithEnablers instance, which is also
 * exposed together with the shared view model.
 */
package com.ixvaza.featureReaderConfig.ui.update.configure

import androidx.lifecycle.ViewModel
import com.ixvaza.featureReaderConfig.ui.update.ReaderUpdateViewModel
import o.DefaultNavigationController as BackBehaviorWithEnablers
import o.NavigationController
import o.ObservableValue
import o.Placeholder
import o.TripleSourceLiveData

class ReaderConfigureErrorViewModel(
    private val backBehaviorWithEnablers: BackBehaviorWithEnablers,
    private val readerUpdateViewModel: ReaderUpdateViewModel,
) :
    ViewModel(),
    NavigationController by backBehaviorWithEnablers {
    companion object {
        fun create(readerUpdateViewModel: ReaderUpdateViewModel): ReaderConfigureErrorViewModel =
            ReaderConfigureErrorViewModel(
                BackBehaviorWithEnablers(),
                readerUpdateViewModel,
            )
    }

    fun getBackBehaviorWithEnablers(): BackBehaviorWithEnablers = backBehaviorWithEnablers

    fun getReaderUpdateViewModel(): ReaderUpdateViewModel = readerUpdateViewModel

    private val navigateToUpdateSource: TripleSourceLiveData<Placeholder> =
        TripleSourceLiveData<Placeholder>().apply {
            // Sets a new Placeholder on each retry, so observers of getNavigateToUpdate receive a
            // new value every time.
            sources.onRetry {
                value = Placeholder()
            }
        }

    private val navigateToUpdate: ObservableValue<Placeholder> =
        ObservableValue(navigateToUpdateSource)

    fun getNavigateToUpdate(): ObservableValue<Placeholder> = navigateToUpdate

    fun onMustRetry() {
        // The shared view model is told about the update error before the trigger fires, so the
        // error is reported before any navigation signal goes out.
        readerUpdateViewModel.readerUpdateError()
        navigateToUpdateSource.trigger.fire()
    }
}
