package o

/** A view model that tells whether it is loading. */
interface HasLoading {
    fun getLoading(): ObservableValue<Boolean>
}
