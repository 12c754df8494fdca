package support

/** The view-model behaviours of the o package, under the names these callers import. */
typealias LoadingProvider = o.LoadingSource
typealias LoadingStateProvider = o.HasLoading

/** An error or value event, as the view models hand them to their screens. */
typealias Event<T> = o.Labeled<T>
