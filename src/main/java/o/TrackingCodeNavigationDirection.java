/*
 * Value object holding a list of tracking response codes, whose equality, hash code and string
 * form all come from that list alone.
 */
package o;

import java.util.List;

public final class TrackingCodeNavigationDirection extends Placeholder {
    public final List<ResponseCode> trackingCodes;

    public TrackingCodeNavigationDirection(List<ResponseCode> list) {
        super();
        NullChecks.checkParameter(list, "");
        this.trackingCodes = list;
    }

    @Override
    public final String toString() {
        List<ResponseCode> list = this.trackingCodes;
        return "TrackingCodeNavigationDirection(trackingCode=" + list + ")";
    }

    @Override
    public final int hashCode() {
        // The hash code is the list's own hash code, which keeps it consistent with equals
        // comparing the lists.
        return this.trackingCodes.hashCode();
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another TrackingCodeNavigationDirection can be equal, and two of them are equal
        // when their lists are equal, even if they are different list objects.
        if (!(obj instanceof TrackingCodeNavigationDirection)) {
            return false;
        }
        TrackingCodeNavigationDirection trackingCodeNavigationDirection = (TrackingCodeNavigationDirection) obj;
        List<ResponseCode> list = this.trackingCodes;
        List<ResponseCode> list2 = trackingCodeNavigationDirection.trackingCodes;
        return NullChecks.areEqual(list, list2);
    }
}
