package o;

import java.util.Map;

/** Makes the map that a subclass keeps its entries in (SortedMapBase: a TreeMap). */
public abstract class FlowableMapNotification {
    public abstract Map createMap();
}
