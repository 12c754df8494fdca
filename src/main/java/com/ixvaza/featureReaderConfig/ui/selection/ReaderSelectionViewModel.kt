/*
 * Drives the reader selection screen. It combines the reader settings from loginViewModel with the
 * currency config from depositAccountViewModel to choose the reader that starts selected and to
 * build the list of available readers. Each reader in that list is flagged as configurable or not.
 * User actions post to private sources, and each source is exposed through an ObservableValue
 * property. `saveSelectedAndFinish` stores the current selection through loginViewModel and then
 * emits completeWithReader.
 */
package com.ixvaza.featureReaderConfig.ui.selection

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.featureReaderConfig.ui.selection.adapter.ReadersAdapterDataSource
import com.ixvaza.featureReaderConfig.ui.selection.model.ReaderSelectionData
import com.model.ixvaza.config.AppConfiguration
import com.model.ixvaza.model.reader.ReaderModel
import support.BaseViewModel as BaseFlowEventViewModel
import o.DepositAccountViewModel
import o.LoginViewModel
import o.ObservableValue as ReadOnlyLiveData
import common.combineLatest
import o.dataOnly as data
import androidx.lifecycle.map

open class ReaderSelectionViewModel(
    private val loginViewModel: LoginViewModel,
    depositAccountViewModel: DepositAccountViewModel,
    appConfiguration: AppConfiguration
) : BaseFlowEventViewModel(), ReadersAdapterDataSource {

    /**
     * Mirrors the currency config's `isLoading` flag, and `saveSelectedAndFinish` forces it to
     * true.
     */
    private val loadingSource = MediatorLiveData<Boolean>()
    private val errorSource = MutableLiveData<ReadersSelectionError>()
    private val readerSettingsSource = loginViewModel.readerSelection.data()
    private val currencyConfigSource = depositAccountViewModel.currencyConfig.data()
    private val selectedReaderSource = MediatorLiveData<ReaderModel>()

    private val completeWithReaderSource = MutableLiveData<ReaderModel>()
    private val continueLookupSource = MutableLiveData<ReaderModel>()
    private val readersSource = MediatorLiveData<Set<ReaderSelectionData>>()
    /**
     * Starts from appConfiguration and is not changed anywhere in this class.
     */
    private val showNameDetailSource = MutableLiveData(appConfiguration.isReaderNameDetailVisible)

    val loading: ReadOnlyLiveData<Boolean> = ReadOnlyLiveData(loadingSource)
    val error: ReadOnlyLiveData<ReadersSelectionError> = ReadOnlyLiveData(errorSource)
    val completeWithReader: ReadOnlyLiveData<ReaderModel> = ReadOnlyLiveData(completeWithReaderSource)
    override val showReaderNameDetail: ReadOnlyLiveData<Boolean> = ReadOnlyLiveData(showNameDetailSource)
    val continueReaderLookupFlowEvent: ReadOnlyLiveData<ReaderModel> = ReadOnlyLiveData(continueLookupSource)
    val readersData: ReadOnlyLiveData<Set<ReaderSelectionData>> = ReadOnlyLiveData(readersSource)
    override val selectedItem: ReadOnlyLiveData<ReaderModel> = ReadOnlyLiveData(selectedReaderSource)

    init {
        loadingSource.addSource(depositAccountViewModel.currencyConfig.map { it.isLoading }) {
            loadingSource.value = it
        }
        // Each run overwrites the selected reader with the saved one, which replaces any choice
        // made through `onItemSelected`. It then rebuilds the readers set.
        readersSource.combineLatest(readerSettingsSource, currencyConfigSource) { settings, currencyConfig ->
            selectedReaderSource.value = if (settings.selectedReader != ReaderModel.NotSet) {
                settings.selectedReader
            } else {// no saved reader yet, fall back to the first available one
                // If availableReaders is, for example, [Bluepad, Drd50] and nothing is saved,
                // Bluepad is selected. An empty list makes `first()` throw NoSuchElementException.
                appConfiguration.availableReaders.first()
            }
            // Readers are flagged configurable only if they appear in configurableReaders. For
            // example, Drd50 missing from that list becomes ReaderSelectionData(Drd50, false).
            // This set is posted, while the selection above is set directly, so the selection is
            // updated first.
            readersSource.postValue(appConfiguration.availableReaders.map {// Setting configuration capabilities
                ReaderSelectionData(
                    it,
                    appConfiguration.configurableReaders.contains(it)
                )
            }.toSet())
        }
    }

    fun onItemSelected(item: ReaderSelectionData) {
        // `postValue` delivers on the main thread later, so selectedItem does not change within
        // this call.
        selectedReaderSource.postValue(item.reader)
    }

    fun onActionSelected(item: ReaderSelectionData) {
        // Taps on readers that are not configurable are ignored. Configurable ones emit
        // continueReaderLookupFlowEvent.
        if (item.configurable) {
            continueLookupSource.postValue(item.reader)
        }
    }

    fun saveSelectedAndFinish() {
        // Does nothing when no reader is selected. Otherwise loading turns on and is not turned
        // off here, the reader is stored through `selectReader`, and completion is emitted.
        selectedReaderSource.value?.let {
            loadingSource.postValue(true)
            loginViewModel.selectReader(it)
            completeWithReaderSource.postValue(it)
        }
    }

    fun onErrorNotResolved() {
        // Posts an error of type None.
        errorSource.postValue(ReadersSelectionError(ReadersSelectionError.Type.None))
    }
}
