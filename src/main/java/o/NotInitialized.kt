package o

/** Stands in a lazy value's slot until its initializer has run. */
internal object NotInitialized
