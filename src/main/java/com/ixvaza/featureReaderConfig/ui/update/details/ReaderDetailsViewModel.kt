/*
 * Drives the reader details screen. When the shared ReaderUpdateViewModel holds a selected reader,
 * it connects to that reader once and follows its status, keeping the ReaderInfo from each
 * Connected status. That info drives two things: the update lookup by serial, and the normalized
 * current version. Both are combined with the latest firmware version, requested once at
 * construction, to publish up-to-date state, loading, errors and navigation data for the update
 * screen. Loading goes through one LoadingAggregator shared with the LoadingInverter that handles
 * back navigation, and every error goes through one ObservableStateHolder.
 */
package com.ixvaza.featureReaderConfig.ui.update.details

import androidx.lifecycle.LiveData

import com.ixvaza.reader.model.device.Device
import com.ixvaza.featureReaderConfig.model.FirmwareVersionComparator
import com.ixvaza.featureReaderConfig.ui.update.ReaderUpdateViewModel
import com.ixvaza.featureReaderConfig.ui.update.details.model.ReaderDetailsError
import com.ixvaza.featureReaderConfig.ui.update.details.model.ToReaderUpdateDirection
import com.ixvaza.featureReaderConfig.ui.update.model.SelectedReader
import com.ixvaza.featureReaderConfigPublic.ReaderConfiguratorService
import com.ixvaza.featureReaderConfigPublic.ReaderUpdateService
import com.ixvaza.reader.reader.ReaderStatus
import com.model.ixvaza.model.reader.ReaderModel
import com.model.ixvaza.model.reader.ReaderVersionNumber

import o.BatteryStatusMapper
import o.Resolver as ErrorViewModel
import o.FunctionObserver
import o.Labeled as LiveDataEvent
import o.LoadingAggregator
import o.LoadingInverter
import o.LoadingViewModel
import o.NavigationEvent
import o.NavigationController as NavigationHandler
import androidx.lifecycle.ViewModel
import o.ObservableStateHolder
import o.ObservableValue
import o.ObserverRegistry
import o.OperationError
import o.OperationResult
import o.OperationResult2
import com.ixvaza.reader.model.device.ReaderInfo
import o.ReaderModelMapper
import o.TripleSourceLiveData as TriggeredLiveData
import o.clearError as clearValue
import o.failures
import o.keepActive
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import o.mapSuccess
import o.observeAll
import o.observeBoth
import o.observeWhen
import common.onFailure
import o.postError
import o.setLabeled as showError
import o.successes
import androidx.lifecycle.switchMap
import o.toOperationResult

internal class ReaderDetailsViewModel(
  private val readerUpdateService: ReaderUpdateService,
  private val readerConfiguratorService: ReaderConfiguratorService,
  private val readerUpdateViewModel: ReaderUpdateViewModel,
  private val firmwareVersionComparator: FirmwareVersionComparator,
  private val device: Device,
  private val readerModel: ReaderModel,
  private val loadingInverter: LoadingInverter,
  private val errorState: ObservableStateHolder<ReaderDetailsError>,
  private val loadingAggregator: LoadingAggregator,
) : ViewModel(),
  NavigationHandler,
  ErrorViewModel<ReaderDetailsError>,
  LoadingViewModel {
  private val observerRegistry = ObserverRegistry()
  /**
   * Set to false at the first Selected reader, so connect() runs at most once per view model even
   * if the selection emits again.
   */
  private var shouldConnect = true

  companion object {
    /**
     * Builds the inverter on the same LoadingAggregator that later backs loading, so back requests
     * and loading state share one aggregator.
     */
    fun create(
      readerUpdateService: ReaderUpdateService,
      readerConfiguratorService: ReaderConfiguratorService,
      readerUpdateViewModel: ReaderUpdateViewModel,
      firmwareVersionComparator: FirmwareVersionComparator,
      device: Device,
      readerModel: ReaderModel,
    ): ReaderDetailsViewModel {
      val loadingAggregator = LoadingAggregator()
      val loadingInverter = LoadingInverter(loadingAggregator)
      val errorLiveData = ObservableStateHolder<ReaderDetailsError>()
      return ReaderDetailsViewModel(readerUpdateService, readerConfiguratorService, readerUpdateViewModel, firmwareVersionComparator, device,
        readerModel, loadingInverter, errorLiveData, loadingAggregator
      )
    }
  }

  private val readerModelLiveData = MutableLiveData(readerModel)

  /**
   * Requested once per view model; its successes feed the version comparison and its failures feed
   * the error handler in init.
   */
  private val latestVersionResult = readerConfiguratorService.getLatestVersion()

  private val latestVersionData = latestVersionResult.successes()

  /**
   * switchMap follows the status of each newly selected reader; with no selection it emits
   * NotConnected, which ends loading in loadingState.
   */
  private val readerStatus: LiveData<ReaderStatus> = readerUpdateViewModel.reader
    .switchMap { selectedReader ->
      when (selectedReader) {
        is SelectedReader.Selected -> selectedReader.reader.status
        is SelectedReader.None -> MutableLiveData<ReaderStatus>(ReaderStatus.NotConnected)
      }
    }

  /**
   * Statuses other than Connected are ignored rather than clearing the value, so everything
   * downstream keeps the last connected reader's info.
   */
  private val readerInfoDeviceData = MediatorLiveData<ReaderInfo>().apply {
    addSource(readerStatus) { status ->
      if (status is ReaderStatus.Connected) {
        val info = status.readerInfo
        value = info
      }
    }
  }

  /**
   * Each new ReaderInfo starts a fresh update lookup; a null serial is passed as an empty string.
   * On success the update object is changed in place and then passed on.
   */
  private val updateResult = readerInfoDeviceData.switchMap { readerInfo ->
    readerUpdateService.getReaderUpdateData(readerInfo.serial.orEmpty()).mapSuccess { update ->
      update.currentVersion = ReaderVersionNumber(readerInfo.firmwareVersion)
      // A missing version in the update data falls back to the one the reader reports.
      if (update.firmwareVersion.isBlank()) {
        // If the reader reports no version either, the field becomes an empty string.
        update.firmwareVersion = readerInfo.firmwareVersion ?: ""
      }
      update
    }
  }

  private val updateData = updateResult.successes()

  /**
   * Passing the reported version through comparableVersion means currentVersion shows the same
   * normalized form that upToDate compares.
   */
  private val readerVersion = readerInfoDeviceData.map { readerInfo ->
    ReaderVersionNumber(firmwareVersionComparator.comparableVersion(ReaderVersionNumber(readerInfo.firmwareVersion)))
  }

  private val upToDate = MediatorLiveData<Boolean>().apply {
    // False only when the comparator says the normalized current version requires the latest
    // firmware version.
    observeBoth(latestVersionData, readerVersion) { versions, version ->
      value = !firmwareVersionComparator.requiresUpdate(version, versions.firmwareVersion)
    }
  }

  /**
   * Starts false and is set to true on the first observeBoth callback for latest versions and
   * update data; the values themselves are ignored.
   */
  private val upToDateFlag = MediatorLiveData<Boolean>().apply {
    value = false
    observeBoth(latestVersionData, updateData) { _, _ ->
      value = true
    }
  }

  /**
   * The direction is built from the device, the latest versions and the update data;
   * onUpdateRequested fires its trigger.
   */
  private val navigateDirection = TriggeredLiveData<ToReaderUpdateDirection>().apply {
    combiner.combine(latestVersionData, updateData) { versions, update ->
      value = ToReaderUpdateDirection(device, versions, update)
    }
  }

  private val connecting = MediatorLiveData<Boolean>().apply {
    // Starts true so loading shows before any connection result; init adds the connection as a
    // source.
    value = true
  }

  // Loading while connecting, or while a connected reader still waits for its update data.
  private val loadingState = MediatorLiveData<Boolean>().apply {
    value = true
    // Example: a Connected reader whose update result is Success while upToDateFlag is still false
    // keeps loading true. Statuses other than NotConnected and Connected leave the value
    // unchanged.
    observeAll(connecting, readerStatus, upToDateFlag, updateResult) { isConnecting, status, updateLoaded, result ->
      when {
        isConnecting!! -> value = true
        status is ReaderStatus.NotConnected -> value = false
        status is ReaderStatus.Connected -> {
          when {
            result is OperationResult2.Success -> value = !updateLoaded!!
            result is OperationResult2.Error -> value = false
            result is OperationResult2.Loading -> value = true
          }
        }
      }
    }
  }

  val readerIsUpToDate = ObservableValue(upToDate)

  val currentVersion = ObservableValue(readerVersion)

  val latestVersion = ObservableValue(latestVersionData)

  val readerType = ObservableValue(readerModelLiveData)

  val readerInfo = ObservableValue(readerInfoDeviceData)

  val navigateToUpdate = ObservableValue(navigateDirection)

  init {
    val selectedReader = readerUpdateViewModel.reader
    // Only the first Selected reader is connected; a connection failure posts ReaderError.
    val observer = FunctionObserver<SelectedReader> { reader ->
      if (reader is SelectedReader.Selected && shouldConnect) {
        shouldConnect = false
        val connection = reader.reader.connect()
          .toOperationResult()
          .onFailure {
            errorState.state.postError(ReaderDetailsError.ReaderError)
          }
        connection.keepActive()

        connecting.addSource(connection) {
          // Any non-Loading result, success or failure, ends the connecting phase so the reader
          // status decides loading.
          connecting.value = it is OperationResult2.Loading
        }
      }
    }

    // Registered through observerRegistry so that the clear() in onCleared releases this observer.
    observerRegistry.registrations.add(ObserverRegistry.Registration(selectedReader, observer))

    // The condition is always true, so a failure from any of the three sources runs the handler.
    // An update failure takes precedence over a latest-version failure, which takes precedence
    // over reader-not-found. Error types other than the two checked show nothing.
    errorState.state.observeWhen(
      updateResult.failures(),
      latestVersionResult.failures(),
      readerUpdateViewModel.getReaderNotFound(),
      { _, _, _ -> true },
      { updateError, latestVersionError, readerNotFound ->
        val readerError = updateError
          ?: latestVersionError
          ?: readerNotFound

        // A server error carries its own message to the user; an `Unexpected` error is shown
        // as a server error without a message.
        if (readerError is OperationResult.Error) {
          errorState.state.showError(
            ReaderDetailsError.ServerError,
            null,
            readerError.message,
          )
        } else if (readerError is OperationError.Unexpected) {
          errorState.state.showError(
            ReaderDetailsError.ServerError,
            null,
            null
          )
        }
      },
    )

    // Adds loadingState to the aggregator that backs the public loading value.
    loadingAggregator.track(loadingState)
  }

  fun onUpdateRequested() {
    navigateDirection.trigger.fire()
  }

  /**
   * Lets the inverter emit the back navigation, then clears the selection in the shared
   * ReaderUpdateViewModel.
   */
  override fun backRequested() {
    loadingInverter.backRequested()
    readerUpdateViewModel.clearSelection()
  }

  /**
   * An unresolved ServerError or ReaderError leads back out of the screen; any other error leaves
   * it open.
   */
  override fun onErrorNotResolved(error: LiveDataEvent<ReaderDetailsError>) =
    when (error.value) {
      ReaderDetailsError.ServerError -> backRequested()
      ReaderDetailsError.ReaderError -> backRequested()
      else -> Unit
    }

  override fun onCleared() {
    observerRegistry.clear()
  }

  val error: ObservableValue<LiveDataEvent<ReaderDetailsError>>
    get() = errorState.state

  /**
   * Clears the held error whichever error was resolved.
   */
  override fun onErrorResolved(error: LiveDataEvent<ReaderDetailsError>) {
    errorState.state.clearValue()
  }

  override val navigateBack: ObservableValue<NavigationEvent>
    get() = loadingInverter.navigateBack

  override val loading: ObservableValue<Boolean>
    get() = loadingAggregator.loading
}
