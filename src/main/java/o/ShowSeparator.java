/*
 * Combines Action with Kotlin's two-argument Function2, adding no members of its own.
 */
package o;

import kotlin.jvm.functions.Function2;

public interface ShowSeparator extends Action, Function2 {
}
