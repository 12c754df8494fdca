/*
 * Returns a non-null element unchanged, or throws NullPointerException naming its index, such as
 * "at index 3".
 */
package o;

import javax.annotation.CheckForNull;

public final class NonNullChecks {
    static java.lang.Object requireElement(@CheckForNull java.lang.Object element, int i) {
        if (element != null) {
            return element;
        }
        throw new NullPointerException(new StringBuilder(20).append("at index ").append(i).toString());
    }
}
