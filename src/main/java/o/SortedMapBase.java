/*
 * Subclasses get TreeMaps, so keys follow natural ordering and must be Comparable.
 */
package o;

import java.util.Map;
import java.util.TreeMap;

public abstract class SortedMapBase<K, V> extends FlowableMapNotification {
    @Override
    public final Map createMap() {
        return new TreeMap();
    }
}
