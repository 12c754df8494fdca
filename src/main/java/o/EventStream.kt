package o

class EventStream(private val registry: ObserverRegistry) : Listenable {
    @JvmField val trigger = FlowableInternalHelperReplayCallable<Boolean>()
    @JvmField val events = TripleSourceLiveData<Unit>().apply {
        addSource(this@EventStream.trigger) {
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
}
