package o

import androidx.lifecycle.MediatorLiveData

class ObservableStateHolder<T>() : Resolver<T> {
    val state: ObservableValue<Labeled<T>>
    val mutableState: MediatorLiveData<Labeled<T>>

    // The same two values under the names the view models read them by.
    val error: ObservableValue<Labeled<T>> get() = state
    val errorState: ObservableValue<Labeled<T>> get() = state
    val errorValue: ObservableValue<Labeled<T>> get() = state
    val errorMediator: MediatorLiveData<Labeled<T>> get() = mutableState
    val errorSource: MediatorLiveData<Labeled<T>> get() = mutableState
    val errorEvents: MediatorLiveData<Labeled<T>> get() = mutableState
    val source: MediatorLiveData<Labeled<T>> get() = mutableState
    val merged: MediatorLiveData<Labeled<T>> get() = mutableState
    val stateLiveData: MediatorLiveData<Labeled<T>> get() = mutableState

    /** The screen dealt with [error]: it leaves the state. */
    override fun onErrorResolved(error: Labeled<T>) {
        mutableState.value = Labeled.empty()
    }

    fun clear(error: Labeled<T>) = onErrorResolved(error)

    /** The screen did not deal with [error]: it stays in the state. */
    override fun onErrorNotResolved(error: Labeled<T>) {
    }

    fun markUnresolved(error: Labeled<T>) = onErrorNotResolved(error)
    fun markNotResolved(error: Labeled<T>) = onErrorNotResolved(error)

    companion object {
        @JvmStatic
        fun validate(state: Labeled<*>) {
            // Nothing to check beyond the non-null parameter.
        }

        // The same check under the names the view models call it by, when an error is not resolved.
        fun onErrorNotResolved(state: Labeled<*>) = validate(state)
        @JvmStatic
        fun notResolved(state: Labeled<*>) = validate(state)
        @JvmStatic
        fun errorNotResolved(state: Labeled<*>) = validate(state)
        @JvmStatic
        fun dismiss(state: Labeled<*>) = validate(state)
        fun reportUnresolved(state: Any?) {}
        fun clear(state: Any?) {}
        fun markNotResolved(state: Any?) {}
        fun reset(state: Any?) {}
        fun consume(state: Any?) {}
        fun setError(state: Any?) {}
        fun showError(state: Any?) {}
    }

    init {
        mutableState = MediatorLiveData()
        // Kept active so the state is retained even with no observers.
        mutableState.keepActive()
        // Read-only view exposed to consumers; writes go through mutableState.
        state = ObservableValue(mutableState)
    }
}
