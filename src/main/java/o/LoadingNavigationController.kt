/*
 * Combines several Boolean LiveData sources into one loading flag. Whenever that flag becomes
 * true, it fires a refresh event and publishes a new placeholder, which also backs navigateBack. A
 * back request resets the refresh event.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

open class LoadingNavigationController : NavigationController {

    internal val refreshTrigger = ViewModelEvent()

    private val sources = mutableSetOf<LiveData<Boolean>>()
    private val loading = MediatorLiveData<Boolean>()
    val placeholder = MediatorLiveData<Placeholder>()
    override val navigateBack = ObservableValue(placeholder)

    init {
        // postValue is applied later on the main thread, so the flag starts out true.
        loading.postValue(true)
        combineWithRefresh(placeholder, refreshTrigger)
                .addSource(loading) {
                    // A false value does nothing; only a true value triggers a refresh and
                    // replaces the placeholder.
                    if (it) {
                        refreshTrigger.trigger()
                        placeholder.value = Placeholder()
                    }
                }
    }

    fun addLoadingSource(source: LiveData<Boolean>) {
        sources.add(source)
        loading.addSource(source) {
            // Loading counts as done only once every source reports true.
            loading.value = sources.map { it.value }.all { it == true }
        }
    }

    override fun backRequested() {
        refreshTrigger.reset()
    }

}
