package o

class ObservableStateHolder<T>() : Resolver<T> {
    override val state: ObservableValue<Labeled<T>>
    override val mutableState: FlowableInternalHelperReplayCallable<Labeled<T>>

    companion object {
        @JvmStatic
        fun validate(state: Labeled<*>) {
            // Nothing to check beyond the non-null parameter.
        }
    }

    init {
        mutableState = FlowableInternalHelperReplayCallable()
        // Kept active so the state is retained even with no observers.
        mutableState.keepActive()
        // Read-only view exposed to consumers; writes go through mutableState.
        state = ObservableValue(mutableState)
    }
}
