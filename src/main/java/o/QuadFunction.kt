/*
 * Declares a four-argument function type returning R, extending Kotlin's Function interface.
 */
package o

interface QuadFunction<in P1, in P2, in P3, in P4, R> : Function<R> {
    fun invoke (p1: P1, p2: P2, p3: P3, p4: P4): R
}
