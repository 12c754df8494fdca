/*
 * Produces integer animation values for a keyframe by interpolating between its start and end
 * values, unless an installed value callback supplies its own value. getValue evaluates the
 * current keyframe at the interpolated progress.
 */
package o;

import java.util.List;

public final class IntKeyframe extends KeyframeValueAnimation {
    public IntKeyframe(List list) {
        super(list);
    }

    @Override
    final java.lang.Object valueAt(AnimationKeyframe keyframe, float f) {
        return interpolate(keyframe, f);
    }

    private int interpolate(AnimationKeyframe<Integer> keyframe, float f) {
        if (keyframe.startValue != null && keyframe.endValue != null) {
            int intValue = ((Integer) keyframe.startValue).intValue();
            int intValue2 = ((Integer) keyframe.endValue).intValue();
            // The callback receives frame info built from the keyframe's frames and values, the
            // raw fraction f, and the linear and overall progress.
            if (valueCallback != null) {
                ValueCallback<Integer> callback = valueCallback;
                float f2 = keyframe.startFrame;
                Float f3 = keyframe.endFrame;
                Integer value = (Integer) callback.getValue(callback.frameInfo.set(f2, f3.floatValue(), keyframe.startValue, keyframe.endValue, f, linearProgress(), overallProgress()));
                // A callback without a value falls back to plain interpolation
                if (value != null) {
                    return value.intValue();
                }
            }
            // f is clamped to 0..1 before IntLerp.lerp, so an f of 1.5 is passed as 1.0 and an f
            // of -0.2 as 0.0.
            return IntLerp.lerp(FloatRange.clamp(f, 0.0f, 1.0f), intValue, intValue2);
        }
        // Both values must be present. A keyframe missing either one throws, even when a callback
        // is set, because this check comes before the callback.
        throw new IllegalStateException("Missing values for keyframe.");
    }

    public final int getValue() {
        return interpolate(currentKeyframe(), interpolatedProgress());
    }
}
