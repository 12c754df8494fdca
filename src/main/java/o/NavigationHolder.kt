/*
 * A view model that delegates loading and navigation behaviour to helper objects and exposes a
 * message stream. create() is the only way to build it.
 */
package o

import androidx.lifecycle.MutableLiveData

class NavigationHolder private constructor(loadingSource: LoadingSource, navigation: NavigationHandler) :
    BaseViewModel(),
    LoadingSource by loadingSource,
    NavigationController by navigation {

    companion object {
        fun create(): NavigationHolder {
            // Built with an empty set of inputs.
            val loadingSource = LoadingAggregator(emptySet())
            val navigation = NavigationHandler()
            return NavigationHolder(loadingSource, navigation)
        }
    }

    val messages = MutableLiveData<String>()
    /**
     * Wraps the messages live data so observers read the same source.
     */
    val messageState = ObservableValue<String>(messages)


}
