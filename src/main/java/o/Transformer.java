/*
 * One-argument Kotlin function from P to R, adding no members.
 */
package o;

import kotlin.jvm.functions.Function1;

public interface Transformer<P, R> extends Function1<P, R> {
}
