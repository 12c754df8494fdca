package o

import androidx.lifecycle.MediatorLiveData
import support.ContinueController

class EventStream(private val registry: ObserverRegistry) : Listenable, ContinueController {
    @JvmField val trigger = MediatorLiveData<Boolean>()
    @JvmField val events = TripleSourceLiveData<Unit>().apply {
        // Read when continue is requested (continueRequested), not on each change of the trigger.
        combiner.addSource(this@EventStream.trigger) {
            // Only a true trigger emits an event; false and null values are ignored.
            if (it!!)
                value = Unit
        }
    }
    @JvmField val ready = LiveDataUtils.readOnly(trigger)

    fun <T> newStream(): TripleSourceLiveData<T> {
        val res = TripleSourceLiveData<T>()
        // Each new stream gets its own listener, so every event dispatches to every stream
        // created.
        registry.addListener(events) {
            res.dispatchEvent()
        }
        return res
    }

    // The members under the names RecoverPasswordViewModel calls them by: the trigger is the
    // can-continue source, ready its read-only view, and a continue request reads the trigger.
    val canContinueSource get() = trigger
    override val canContinue get() = ready
    fun <T> emitOnContinue(): TripleSourceLiveData<T> = newStream()
    override fun continueRequested() = events.dispatchEvent()
}
