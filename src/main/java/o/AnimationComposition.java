/*
 * Holds one parsed animation: its layers (as a list and an id map), per-character layer lists,
 * fonts, images, markers, frame range, bounds and scale. Markers are found by name with a linear
 * search, and toString dumps the top-level layers.
 */
package o;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class AnimationComposition {
    public final PerformanceTracker perfTracker = new PerformanceTracker();
    public Rect bounds;
    public Map<String, List<LayerModel>> characters;
    public KeyedArray<SecretData> secretData;
    public float dpScale;
    public float endFrame;
    public Map<String, FontModel> fonts;
    public Map<String, ImageModel> images;
    public List<MarkerModel> markers;
    public IdMap<LayerModel> layers;
    public List<LayerModel> layerList;
    public final HashSet<String> loggedWarnings = new HashSet<>();
    public boolean performanceEnabled;
    public int pendingCount = 0;
    public float startFrame;

    /**
     * Returns the first marker whose name equals str ignoring case, or whose name minus one
     * trailing carriage return does; for example a marker named "intro\r" matches "Intro". Returns
     * null when nothing matches.
     */
    public final MarkerModel markerNamed(String str) {
        int size = this.markers.size();
        for (int i = 0; i < size; i++) {
            MarkerModel message = this.markers.get(i);
            if (message.name.equalsIgnoreCase(str)) {
                return message;
            }
            if (message.name.endsWith("\r")) {
                String text = message.name;
                if (text.substring(0, text.length() - 1).equalsIgnoreCase(str)) {
                    return message;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("LottieComposition:\n");
        // Each layer in the list writes its own description with a tab as the indent.
        for (LayerModel status : this.layerList) {
            builder.append(status.describe("\t"));
        }
        return builder.toString();
    }
}
