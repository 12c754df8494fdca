/*
 * Tracks requests in two collections: activeRequests holds them weakly, so requests no longer
 * referenced elsewhere drop out, and the pending list holds them strongly. remove takes a request
 * out of both and releases it once if it was in either.
 */
package support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestTracker {
    public final Set<TrackedRequest> activeRequests = Collections.newSetFromMap(new WeakHashMap<>());
    public final List<TrackedRequest> pendingRequests = new ArrayList<>();
    public boolean isPaused;

    public boolean remove(TrackedRequest request) {
        if (request == null) {
            // A null request counts as removed, and nothing is released.
            return true;
        }
        boolean active = activeRequests.remove(request);
        boolean pending = pendingRequests.remove(request);

        // Both removals run before this check, so a request held in both collections is taken out
        // of each and still released only once.
        boolean removed = pending || active;
        if (removed) {
            request.release();
        }
        return removed;
    }

    @Override
    public String toString() {
        return super.toString() +
                "{numRequests=" + activeRequests.size() +
                ", isPaused=" + isPaused +
                '}';
    }
}
