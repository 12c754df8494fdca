/*
 * Holds reader lookup state for a reader screen and delegates loading and navigation to injected
 * helpers. Lookups set on readerLookup are wrapped by a mediator and exposed through readerState.
 */
package o

import androidx.lifecycle.MediatorLiveData
import support.LoadingStateProvider

class ReaderViewModel private constructor(
    private val loadingProvider: LoadingStateProvider,
    private val backNavigator: BackNavigator
) : BaseViewModel(),
    LoadingStateProvider by loadingProvider,
    NavigationController by backNavigator {

    val readerLookup: MutableLiveValue<ReaderLookup> = MutableLiveValue()
    private val mediator = MediatorLiveData<ValueHolder<ReaderLookup>>().also {
        // Null lookups are skipped, so readerState keeps its last value.
        it.addSource(readerLookup) { lookup -> if (lookup != null) it.value = ValueHolder(lookup) }
    }

    val readerState = ObservableValue(mediator)

    init {
        // bindLoading receives the negated loading flag, which is true while nothing is loading.
        backNavigator.bindLoading(loading.map(InvertBooleanFunction))
    }

    companion object {

        fun create(): ReaderViewModel =
            ReaderViewModel(
                LoadingAggregator(ReaderDefaults.supportedTypes),
                BackNavigator()
            )

    }
}
