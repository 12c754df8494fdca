package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Event that is broadcast to several LiveData listeners. */
class ViewModelEvent {
    private val observers = ArrayList<MutableLiveData<State>>()
    private var isDispatching = false
    private var isCancelled = false
    private var nextId = 0

    class State(val id: Int, var handled: Boolean)

    /** Marks every registered LiveData item as handled, stopping early once the event is cancelled. */
    fun call() {
        /**
         * Rejects reentrant calls made while observers are still being updated.
         */
        if (isDispatching) {
            throw IllegalArgumentException("ViewModelEvent.call() is forbidden to be called inside a LiveData observation / addsource / transformation / etc. Otherwise it can easily lead to an infinite loop")
        }

        /**
         * Clears cancellation left by an earlier dismiss or cancel so this dispatch runs.
         */
        isCancelled = false
        isDispatching = true

        for (state in observers) {
            if (isCancelled)
                break

            // Every registered item gets a State when created, so the value is expected to be
            // non-null.
            val value = state.value!!
            state.value = State(value.id, true)
        }

        isDispatching = false
    }

    /** Adds a new listener. */
    fun newLiveData() : LiveData<State> {
        // Ids grow with each listener and are never reused, so dismiss matches at most one.
        val live = MutableLiveData<State>().apply { value = State(nextId, false) }
        observers.add(live)
        nextId++
        return live
    }

    fun dismiss(id: Int) {
        // An unknown id changes nothing; only the handled count check still runs.
        observers.filter { it.value?.id == id }.singleOrNull()?.let {
            it.value = State(it.value!!.id, false)
        }

        // Check if all registered observers called this event
        val handledCount = observers.count { it.value?.handled == true }
        // With no observers the count is zero, which still meets the size, so it cancels.
        if (handledCount >= observers.size)
            isCancelled = true
    }

    /** Cancels the event and resets every listener's state */
    fun cancel() {
        // Setting the flag also stops a dispatch loop that is still running.
        isCancelled = true

        observers.forEach {
            it.value = State(it.value!!.id, false)
        }
    }
}
