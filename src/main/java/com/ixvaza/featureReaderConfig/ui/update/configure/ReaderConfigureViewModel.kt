package com.ixvaza.featureReaderConfig.ui.update.configure

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.featureReaderConfig.ui.update.ReaderUpdateViewModel
import com.ixvaza.featureReaderConfig.ui.update.configure.model.ReaderConfigurationError
import com.ixvaza.featureReaderConfig.ui.update.model.SelectedReader
import com.ixvaza.featureReaderConfigPublic.ReaderConfiguratorService
import com.ixvaza.featureReaderConfigPublic.ReaderUpdateService
import com.ixvaza.featureReaderConfigPublic.ReaderUpdateStatusService
import com.ixvaza.reader.model.configuration.ReaderConfigurator
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate
import com.model.ixvaza.model.reader.ReaderUpdateVersions
import o.Labeled
import o.ObservableValue
import o.OperationResult
import o.OperationResult2

/**
 * The update screen: marks the reader's record as updating, fetches the configurator of the
 * latest versions, configures the selected reader with it and records the update as completed.
 * Each step starts when the one before succeeds; a failed step shows its error.
 */
class ReaderConfigureViewModel(
    private val readerUpdateService: ReaderUpdateService,
    private val readerConfiguratorService: ReaderConfiguratorService,
    private val model: ReaderUpdateViewModel,
    private val versions: ReaderUpdateVersions,
    private val cloudUpdate: ReaderConfigurationUpdate,
    private val config: ReaderUpdateStatusService,
) : ViewModel() {

    companion object {
        fun create(
            readerUpdateService: ReaderUpdateService,
            readerConfiguratorService: ReaderConfiguratorService,
            model: ReaderUpdateViewModel,
            versions: ReaderUpdateVersions,
            cloudUpdate: ReaderConfigurationUpdate,
            config: ReaderUpdateStatusService,
        ): ReaderConfigureViewModel =
            ReaderConfigureViewModel(readerUpdateService, readerConfiguratorService, model, versions, cloudUpdate, config)
    }

    val updateIsCompleted = ObservableValue<Unit>()

    val error = ObservableValue<Labeled<ReaderConfigurationError>>()

    private val steps = MediatorLiveData<Unit>()
    private val stepsObserver = Observer<Unit> { }

    init {
        steps.observeForever(stepsObserver)
        step(readerUpdateService.setReaderUpdateProcessing(cloudUpdate), ReaderConfigurationError.ServerUpdateError) {
            step(readerConfiguratorService.getEmvUpdateData(versions), ReaderConfigurationError.UpdateDataUnavailable) { configurator ->
                configureSelectedReader(configurator)
            }
        }
    }

    private fun <T> step(
        source: LiveData<OperationResult2<OperationResult, T>>,
        failure: ReaderConfigurationError,
        next: (T) -> Unit,
    ) {
        steps.addSource(source) { result ->
            if (result is OperationResult2.Success<*, *>) {
                steps.removeSource(source)
                @Suppress("UNCHECKED_CAST")
                next(result.value as T)
            } else if (result is OperationResult2.Error<*, *>) {
                steps.removeSource(source)
                error.value = Labeled(failure)
            }
        }
    }

    private fun configureSelectedReader(configurator: ReaderConfigurator) {
        val selection = model.reader
        steps.addSource(selection) { selected ->
            steps.removeSource(selection)
            if (selected is SelectedReader.Selected) {
                val configuring = selected.reader.configureWithConfigurator(configurator)
                steps.addSource(configuring) { operation ->
                    if (operation is Operation.Success<*, *>) {
                        steps.removeSource(configuring)
                        step(readerUpdateService.setReaderUpdateCompleted(cloudUpdate, versions), ReaderConfigurationError.ServerUpdateError) {
                            config.removeReaderFromCacheAfterReaderUpdateCompleted(cloudUpdate.serialNumber)
                            updateIsCompleted.value = Unit
                        }
                    } else if (operation is Operation.Error<*, *>) {
                        steps.removeSource(configuring)
                        error.value = Labeled(ReaderConfigurationError.ReaderError)
                    }
                }
            } else {
                error.value = Labeled(ReaderConfigurationError.ReaderError)
            }
        }
    }

    /** Going back is refused while the reader updates: the screen tells the user to wait. */
    fun backRequested() {
        error.value = Labeled(ReaderConfigurationError.RequestingBack)
    }

    fun onErrorResolved(error: Labeled<ReaderConfigurationError>) {
        this.error.value = Labeled.empty()
    }

    override fun onCleared() {
        steps.removeObserver(stepsObserver)
    }
}
