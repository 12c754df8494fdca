package o;

/**
 * A function taking nine parameters and returning a value of type R.
 */
public interface NineParamFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends LiveDataObserver<R> { }
