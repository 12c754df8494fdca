/*
 * A no-argument Kotlin function that can also report whether it is ready.
 */
package o;

import kotlin.jvm.functions.Function0;

public interface ReadyFunction<T> extends Function0<T> {
    boolean isReady();
}
