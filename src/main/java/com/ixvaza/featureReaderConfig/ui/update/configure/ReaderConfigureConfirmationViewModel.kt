/*
 * Decides whether a reader update may go ahead once the user confirms it. The selected reader from
 * the shared ReaderUpdateViewModel is followed to its status, and retryFlag reduces that status to
 * a charging check. navigateToReaderUpdateSource then turns the check into either a navigation
 * signal or a ReaderError. Scanner errors from ReadersService feed the same error state, which the
 * screen reads through getError and clears through the Resolver callbacks. onUpdateRequested
 * starts the chain: it refreshes the selected reader, whose info update then refreshes the
 * navigation source.
 */
package com.ixvaza.featureReaderConfig.ui.update.configure

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixvaza.featureReaderConfig.ui.update.ReaderUpdateViewModel
import com.ixvaza.featureReaderConfig.ui.update.details.model.ReaderConfirmationError
import com.ixvaza.featureReaderConfig.ui.update.model.SelectedReader
import com.ixvaza.reader.model.ScannerResult
import com.ixvaza.reader.reader.ReaderStatus
import com.ixvaza.reader.service.ReadersService
import o.ObservableStateHolder as ErrorState
import o.FunctionObserver
import o.Labeled
import o.LoadingAggregator
import o.LoadingInverter
import o.LoadingSource
import o.NavigationController
import o.ObservableValue
import o.ObserverRegistry
import common.PermissionHandler
import o.PermissionRequester2
import o.Placeholder
import common.RequestHandler
import o.Resolver
import o.TripleSourceLiveData
import common.UpdateCapable
import o.clearError
import com.ixvaza.cps.utils.operations.onComplete as mapToUnit
import o.observeOnce
import o.setLabeled as setError
import o.switchMapLiveData

class ReaderConfigureConfirmationViewModel(
    private val loadingInverter: LoadingInverter,
    private val readerUpdateViewModel: ReaderUpdateViewModel,
    private val errorState: ErrorState<ReaderConfirmationError>,
    private val loadingAggregator: LoadingAggregator,
    private val readersService: ReadersService,
) : ViewModel(),
    NavigationController by loadingInverter,
    Resolver<ReaderConfirmationError>,
    LoadingSource by loadingAggregator {

    companion object {
        /**
         * LoadingInverter and the view model's LoadingSource delegation get the same
         * LoadingAggregator instance, so both report loading from one aggregator.
         */
        fun create(
            readerUpdateViewModel: ReaderUpdateViewModel,
            readersService: ReadersService,
        ): ReaderConfigureConfirmationViewModel {
            val loadingAggregator = LoadingAggregator()
            return ReaderConfigureConfirmationViewModel(
                LoadingInverter(loadingAggregator),
                readerUpdateViewModel,
                ErrorState(),
                loadingAggregator,
                readersService,
            )
        }
    }

    private val permissionHandler = PermissionHandler()
    private val requestHandler = RequestHandler()

    private val observerRegistry = ObserverRegistry()

    private val readerStatus: LiveData<ReaderStatus> =
        readerUpdateViewModel.reader.switchMapLiveData {
            // With no reader selected, the status is a fixed NotConnected, which retryFlag turns
            // into false.
            when (it) {
                is SelectedReader.None -> MutableLiveData<ReaderStatus>(ReaderStatus.NotConnected)
                is SelectedReader.Selected -> it.reader.status
            }
        }

    init {
        // Only ScannerResult.Error values touch the error state; other scan results leave it as it
        // is.
        errorState.source.addSource(
            readersService.scanResult,
        ) {
            if (it is ScannerResult.Error) {
                // Both LocationIsOff and PermissionNotGiven map to PermissionNotGiven, and
                // BluetoothIsOff is shown as NothingFound, so the screen can't tell these scanner
                // causes apart.
                when (it.type) {
                    ScannerResult.ErrorType.BluetoothIsOff ->
                        errorState.source.let { state ->
                            state.setError(ReaderConfirmationError.NothingFound)
                        }
                    ScannerResult.ErrorType.BluetoothNotAvailable ->
                        errorState.source.let { state ->
                            state.setError(ReaderConfirmationError.BluetoothNotAvailable)
                        }
                    ScannerResult.ErrorType.LocationIsOff ->
                        errorState.source.let { state ->
                            state.setError(ReaderConfirmationError.PermissionNotGiven)
                        }
                    is ScannerResult.ErrorType.PermissionNotGiven ->
                        errorState.source.let { state ->
                            state.setError(ReaderConfirmationError.PermissionNotGiven)
                        }
                }
            }
        }
    }

    /**
     * On each update request (the trigger), forwards the selected reader and starts an info refresh
     * for it.
     */
    private val selectedReader =
        TripleSourceLiveData<SelectedReader>().apply {
            // Forwards each reader selection as is, including SelectedReader.None.
            combiner.add(
                readerUpdateViewModel.reader,
            ) {
                value = it
            }
            // Once the selected reader has refreshed its info, re-check whether the update can start
            observerRegistry.registrations.add(
                ObserverRegistry.Registration(
                    this,
                    FunctionObserver<SelectedReader> {
                        // A None selection is ignored, so no info update runs and the navigation
                        // source is not refreshed. observeOnce reacts only to the first
                        // completion, so each refresh of this source starts its own info update.
                        if (it is SelectedReader.Selected) {
                            it.reader
                                .updateInfo()
                                .mapToUnit()
                                .observeOnce {
                                    navigateToReaderUpdateSource.refreshTrigger.refresh()
                                }
                        }
                    },
                ),
            )
        }

    // True while the connected reader is charging or reports no battery info
    private val retryFlag =
        MediatorLiveData<Boolean>().apply {
            // Starts as false, before readerStatus has sent any value.
            value = false
            addSource(readerStatus) {
                // Worked cases: Connected with isCharging = true gives true; Connected with
                // isCharging = false gives false; Connected with batteryInfo = null gives true
                // through the elvis default; any status other than Connected gives false.
                val newValue =
                    when (it) {
                        is ReaderStatus.Connected -> {
                            val batteryInfo = it.readerInfo.batteryInfo
                            batteryInfo?.isCharging ?: true
                        }
                        else -> false
                    }
                value = newValue
            }
        }

    /**
     * Each argument goes to its own handler. The handlers are not read anywhere else in this
     * class.
     */
    fun setAuthorities(
        readerCapable: PermissionRequester2,
        updateCapable: UpdateCapable,
    ) {
        permissionHandler.handle(readerCapable)
        requestHandler.handle(updateCapable)
    }

    private val navigateToReaderUpdateSource =
        TripleSourceLiveData<Placeholder>().apply {
            combiner.add(
                retryFlag,
            ) {
                // Example: a charging reader gives true, so a new Placeholder is emitted and the
                // screen can navigate to the update. A connected reader running on battery gives
                // false, so ReaderError is set and nothing is emitted.
                if (it) {
                    value = Placeholder()
                } else {
                    errorState.source.let { state ->
                        state.setError(ReaderConfirmationError.ReaderError)
                    }
                }
            }
        }
    private val navigateToReaderUpdate: ObservableValue<Placeholder> =
        ObservableValue(navigateToReaderUpdateSource)

    fun getNavigateToReaderUpdate(): ObservableValue<Placeholder> = navigateToReaderUpdate

    /**
     * Entry point for the confirm action. Everything after this runs through the selectedReader
     * observer.
     */
    fun onUpdateRequested() {
        selectedReader.refreshTrigger.refresh()
    }

    fun getError(): ObservableValue<Labeled<ReaderConfirmationError>> = errorState.error

    /**
     * Clears the current error whichever error is passed in.
     */
    override fun onErrorResolved(error: Labeled<ReaderConfirmationError>) {
        errorState.source.clearError()
    }

    /**
     * Leaves this view model's error state unchanged and passes the error to ErrorState's shared
     * notResolved handling.
     */
    override fun onErrorNotResolved(error: Labeled<ReaderConfirmationError>) {
        ErrorState.notResolved(error)
    }
}
