/*
 * Checked Throwable carrying a message, which is checked for null after the superclass constructor
 * runs.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderException extends Throwable {
    public ReaderException(String str) {
        super(str);
        Intrinsics.checkNotNull(str, "");
    }
}
