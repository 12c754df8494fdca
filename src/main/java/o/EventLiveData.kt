package o

/** A lifecycle owner (fragment, activity) under the name its users give it. */
typealias LifecycleHolder = androidx.lifecycle.LifecycleOwner
