/*
 * Immutable, serializable pair of two non-null strings whose equality and hash depend only on the
 * first string.
 */
package o;

import java.io.Serializable;

public final class StringPair implements Serializable {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        Checks.checkNotNull(first, "");
        Checks.checkNotNull(second, "");
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object obj) {

        if (this == obj) return true;
        // Only instances of exactly the same runtime class can compare equal.
        if (obj == null || !Checks.areEqual(getClass(), obj.getClass())) return false;
        StringPair stringPair = (StringPair) obj;
        // The second string is not compared, so the pairs (a, x) and (a, y) are equal.
        return (Checks.areEqual(first, stringPair.first));
    }

    public final int hashCode() {
        // Hashing only the first string keeps hashCode consistent with equals, which also looks
        // only at first.
        return first.hashCode();
    }
}
