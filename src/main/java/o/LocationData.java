package o;

import java.util.List;

public final class LocationData {
    private List<LocationModels.Location> locations;
    private LocationModels.Location parent;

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
            if (!EqualityUtil.areEqual(this.parent, locationData.parent)) {
                return false;
            }
            if (!EqualityUtil.areEqual(this.locations, locationData.locations)) {
                return false;
            }
        }
        return true;
    }
}
