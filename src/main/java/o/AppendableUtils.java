/*
 * Writes a single value of any type to an Appendable, choosing the conversion from what is
 * supplied. A given mapping function always wins; otherwise the value's runtime type picks the
 * matching append overload.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public class AppendableUtils {
    public static final <T> void appendValue(Appendable appendable, T t, Function1<? super T, ? extends CharSequence> function1) throws IOException {
        Intrinsics.checkNotNullParameter(appendable, "");
        // With a function, its result is appended even for a null value, so the function must
        // handle null itself.
        if (function1 != null) {
            appendable.append(function1.invoke(t));
        } else if (t == null ? true : t instanceof CharSequence) {
            appendable.append((CharSequence) t);
        } else if (t instanceof Character) {
            appendable.append(((Character) t).charValue());
        } else {
            appendable.append((CharSequence) String.valueOf(t));
        }
    }
}
