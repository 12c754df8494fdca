/*
 * Holds a map of named score entries, an enabled flag, a set of markers and a comparator for
 * string-float pairs. The comparator sorts in descending order of the float value.
 */
package o;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ScoreTracker {
    public final Map<String, ScoreEntry> entries = new HashMap();
    public boolean enabled = false;
    // orders pairs by their float value, highest first
    private final Comparator<Pair<String, Float>> comparator = new Comparator() {
        @Override
        public final int compare(java.lang.Object obj, java.lang.Object obj2) {
            Pair pair = (Pair) obj;
            Pair pair2 = (Pair) obj2;
            float floatValue = ((Float) pair.second).floatValue();
            float floatValue2 = ((Float) pair2.second).floatValue();
            // For pairs scored 0.2 and 0.9, this returns 1 so 0.9 comes first; equal scores, and
            // any NaN, compare as 0.
            if (floatValue2 > floatValue) {
                return 1;
            }
            return floatValue > floatValue2 ? -1 : 0;
        }
    };
    public final Set<Marker> items = new CompactSet();

    public interface Marker {
    }
}
