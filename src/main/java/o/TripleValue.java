/*
 * Serializable holder of three final values with value-based equality and hashing. Any component
 * may be null.
 */
package o;

import java.io.Serializable;

public final class TripleValue<A, B, C> implements Serializable {
    public final A first;
    public final B second;
    public final C third;

    public TripleValue(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Prints the components in order, for example (1, a, null).
     */
    public final String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }

    /**
     * Combines component hashes with multiplier 31, treating null as 0. For component hashes 1, 2
     * and 3, the result is (1*31+2)*31+3 = 1026.
     */
    public final int hashCode() {
        A first = this.first;
        int thirdHash = 0;
        int hashCode = (first == null ? 0 : first.hashCode()) * 31;
        B second = this.second;
        int hashCode2 = (hashCode + (second == null ? 0 : second.hashCode())) * 31;
        C third = this.third;
        if (third != null) {
            thirdHash = third.hashCode();
        }
        return hashCode2 + thirdHash;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof ignores type arguments, so triples with different generic types but equal
        // components compare equal.
        if (!(other instanceof TripleValue)) {
            return false;
        }
        TripleValue tripleValue = (TripleValue) other;
        if (!Checks.areEqual(this.first, tripleValue.first)) {
            return false;
        }
        if (!Checks.areEqual(this.second, tripleValue.second)) {
            return false;
        }
        if (!Checks.areEqual(this.third, tripleValue.third)) {
            return false;
        }
        return true;
    }
}
