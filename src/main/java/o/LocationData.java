/*
 * Holds a parent location and a list of locations, and decides equality by comparing both fields
 * with null-safe equality, so two instances are equal only when parent and list both match.
 */
package o;

import common.AddressData;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LocationData {
    private List<AddressData.Location> locations;
    private AddressData.Location parent;

    @Override
    public final String toString() {
        return "LocationData(parent=" + ((java.lang.Object) null) + ", locations=" + ((java.lang.Object) null) + ")";
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (obj != this) {
            if (!(obj instanceof LocationData)) {
                return false;
            }
            LocationData locationData = (LocationData) obj;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so
            // instances with both fields null compare equal.
            if (!Intrinsics.areEqual(this.parent, locationData.parent)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.locations, locationData.locations)) {
                return false;
            }
        }
        return true;
    }
}
