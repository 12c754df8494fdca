/*
 * An observer that also builds a result from six typed arguments.
 */
package o

interface SixArgFunction<P1, P2, P3, P4, P5, P6, R> : LiveDataObserver<R> {

    fun create(
        p1: P1,
        p2: P2,
        p3: P3,
        p4: P4,
        p5: P5,
        p6: P6
    ): R
}
