/*
 * Immutable composite key of a time zone, an instant and an int, with equality and hashing over
 * all three and null fields allowed. Two keys are equal only when both null fields match as null
 * and each non-null field is equal.
 */
package o;

import org.joda.time.DateTimeZone;
import org.joda.time.Instant;

public final class ZonedInstantKey
{
    /**
     * The fields are final, so the hash stays stable while the key sits in a hash-based
     * collection.
     */
    private final DateTimeZone zone;
    private final Instant instant;
    private final int value;
    
    public ZonedInstantKey(final DateTimeZone zone, final Instant instant, final int value) {
        this.zone = zone;
        this.instant = instant;
        this.value = value;
    }
    
    @Override
    public final int hashCode() {
        final Instant instant = this.instant;
        final int n = (instant == null) ? 0 : instant.hashCode();
        final int value = this.value;
        final DateTimeZone zone = this.zone;
        int hashCode;
        if (zone != null) {
            hashCode = zone.hashCode();
        }
        else {
            hashCode = 0;
        }
        // A null field adds 0, which agrees with equals treating two nulls as equal; with both
        // fields null and value 5 the result is (31*31+5)*31 = 29946.
        return (31 * (n + 31) + value) * 31 + hashCode;
    }
    
    @Override
    public final boolean equals(final java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // The class is final, so this check cannot admit a subclass that would break symmetry.
        if (!(o instanceof ZonedInstantKey)) {
            return false;
        }
        final ZonedInstantKey other = (ZonedInstantKey)o;
        final Instant instant = this.instant;
        if (instant == null) {
            if (other.instant != null) {
                return false;
            }
        }
        else if (!instant.equals(other.instant)) {
            return false;
        }
        // The checks run instant, then value, then zone, but every one must pass, so the order
        // does not change the result.
        if (this.value != other.value) {
            return false;
        }
        final DateTimeZone zone = this.zone;
        if (zone == null) {
            if (other.zone != null) {
                return false;
            }
        }
        else if (!zone.equals(other.zone)) {
            return false;
        }
        return true;
    }
}
