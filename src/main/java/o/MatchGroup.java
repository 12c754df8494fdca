/*
 * Immutable pair of matched text and its IntRange, whose equality, hashing and text form use both
 * fields. Null arguments are rejected in the constructor, so neither field is ever null.
 */
package o;

public final class MatchGroup {
    private final kotlin.ranges.IntRange range;
    private final String value;

    public MatchGroup(String value, kotlin.ranges.IntRange range) {
        Checks.notNull(value, "");
        Checks.notNull(range, "");
        this.value = value;
        this.range = range;
    }

    /**
     * Combines the two hashes as 31 times the value hash plus the range hash, so groups that are
     * equal by equals hash alike.
     */
    public final int hashCode() {
        return (this.value.hashCode() * 31) + this.range.hashCode();
    }

    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MatchGroup)) {
            return false;
        }
        MatchGroup matchGroup = (MatchGroup) other;
        // The value is compared first, and the range is checked only when the texts match.
        if (!Checks.equal((java.lang.Object) this.value, (java.lang.Object) matchGroup.value)) {
            return false;
        }
        return Checks.equal(this.range, matchGroup.range);
    }

    public final String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }
}
