package o;

import kotlin.jvm.functions.Function0;

/**
 * As a Kotlin Function0, it is called through invoke() with no arguments and yields a T.
 */
public interface ValueSupplier2<T> extends Function0<T> {
}
