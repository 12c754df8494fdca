/*
 * Joda-Time zone provider that knows only UTC. It lists the single ID UTC and returns
 * DateTimeZone.UTC for that ID in any letter case, and null for every other ID.
 */
package o;

import java.util.Collections;
import java.util.Set;

import org.joda.time.DateTimeZone;

public final class UtcZoneProvider implements org.joda.time.tz.Provider {
    private static final Set<String> UTC_IDS = Collections.singleton("UTC");

    @Override
    public final Set<String> getAvailableIDs() {
        return UTC_IDS;
    }

    @Override
    public final DateTimeZone getZone(String str) {
        // Calling equalsIgnoreCase on the literal also handles a null ID, which falls through to
        // return null.
        if ("UTC".equalsIgnoreCase(str)) {
            return DateTimeZone.UTC;
        }
        return null;
    }
}
