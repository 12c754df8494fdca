package o

/** The merchant currency under the name that some Kotlin callers import. */
typealias Currency = Currency2
