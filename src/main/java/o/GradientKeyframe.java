/*
 * Keyframe animation of gradients that blends each color stop and position between a keyframe's
 * start and end gradients into one reused result object.
 */
package o;

import java.util.List;

public final class GradientKeyframe extends KeyframeBase {
    /**
     * Every interpolate call overwrites and returns this same object, so a caller that needs to
     * keep a value must copy it.
     */
    private final GradientColor gradient;

    public GradientKeyframe(List list) {
        super(list);
        int i = 0;
        GradientColor first = (GradientColor) ((Keyframe) list.get(0)).startValue;
        if (first != null) {
            // Sized from the first keyframe's start stops, or zero when that start value is null.
            i = first.positions.length;
        }
        gradient = new GradientColor(new float[i], new int[i]);
    }

    @Override
    final java.lang.Object interpolate(Keyframe callback, float progress) {
        GradientColor result = gradient;
        GradientColor start = (GradientColor) callback.startValue;
        GradientColor end = (GradientColor) callback.endValue;
        // Start and end must have the same number of stops; for example, 3 against 4 throws.
        if (start.positions.length != end.positions.length) {
            StringBuilder builder = new StringBuilder().append("Cannot interpolate between gradients. Lengths vary (").append(start.positions.length).append(" vs ").append(end.positions.length).append(")");
            throw new IllegalArgumentException(builder.toString());
        } else {
            for (int i = 0; i < start.positions.length; i++) {
                result.colors[i] = ColorEvaluator.evaluate(start.colors[i], end.colors[i], progress);
                result.positions[i] = MathUtils.lerp(progress, start.positions[i], end.positions[i]);
            }

            return gradient;
        }
    }
}
