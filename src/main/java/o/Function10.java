/*
 * Adds nothing to LiveDataObserver<R>; only the eleven type parameters are declared.
 */
package o;

public interface Function10<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> extends LiveDataObserver<R> {
}
