package support

/** o.LifecycleHolder (a LifecycleOwner) under the name CancellableLifecycleObserver uses. */
typealias LifecycleHolder = o.LifecycleHolder
