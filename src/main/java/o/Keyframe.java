/*
 * Describes one animation segment placed inside an AnimationComposition's frame range. It holds a
 * start and end value, up to three interpolators, and a start frame with an optional end frame.
 * getStartFraction and getEndFraction turn those frames into positions between 0 and 1 within the
 * range. Each is computed on its first call and cached in a field where Float.MIN_VALUE means
 * unset. A keyframe built from a single value has no range and spans 0 to 1.
 */
package o;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe<T> {
    
    private final AnimationComposition frameRange;
    
    public final Interpolator startInterpolator;
    public final Interpolator secondInterpolator;
    public final Interpolator thirdInterpolator;
    public final float startFrame;
    public Float endFrame;
    public final T startValue;
    public T endValue;

    public float startProgress = -3.9876458E06F;
    public float endProgress = -3.9876458E06F;
    public int unsetStartInt = 784923401;
    public int unsetEndInt = 784923401;


    
    
    /**
     * Cache for getStartFraction. Float.MIN_VALUE means not yet computed, so a fraction exactly
     * equal to it would be recomputed on every call.
     */
    private float cachedLinearProgress = Float.MIN_VALUE;
    
    
    private float cachedProgress = Float.MIN_VALUE;

    public PointF startPoint = null;
    public PointF endPoint = null;

    
    public Keyframe(AnimationComposition kfRange, T startValue, T endValue,
                    Interpolator interpolator, float startFrame, Float endFrame) {
        this.frameRange = kfRange;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = interpolator;
                    
        this.secondInterpolator = null;
        this.thirdInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Fills only the second and third interpolator slots and leaves endFrame null, so
     * getEndFraction reports 1.
     */
    public Keyframe(AnimationComposition kfRange, T startValue, T endValue, Interpolator firstInterpolator,
             Interpolator secondInterpolator, float startFrame) {
        this.frameRange = kfRange;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = null;
            
        this.secondInterpolator = firstInterpolator;
        this.thirdInterpolator = secondInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(AnimationComposition kfRange, T startValue, T endValue, Interpolator firstInterpolator,
             Interpolator secondInterpolator, Interpolator thirdInterpolator,
             float startFrame, Float endFrame) {
        this.frameRange = kfRange;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = firstInterpolator;
        this.secondInterpolator = secondInterpolator;
        this.thirdInterpolator = thirdInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Static keyframe: both values are the same object, and with no range the fractions are fixed
     * at 0 and 1.
     */
    public Keyframe(T value) {
        this.frameRange = null;
        this.startValue = value;
        this.endValue = value;
        this.startInterpolator = null;
        this.secondInterpolator = null;
        this.thirdInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getStartFraction() {
        if (frameRange == null) {
            return 0f;
        }
        if (cachedLinearProgress == Float.MIN_VALUE) {
            // Example: a range from 0 to 100 with startFrame 25 gives 0.25. A range whose endFrame
            // equals its startFrame makes this a float division by zero.
            cachedLinearProgress = (startFrame - frameRange.startFrame) /
                    (frameRange.endFrame - frameRange.startFrame);
        }
        return cachedLinearProgress;
    }

    public final float getEndFraction() {
        if (frameRange == null) {
            return 1f;
        }
        if (cachedProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                cachedProgress = 1f;
            } else {
                float startFraction = getStartFraction();
                float frameDuration = endFrame - startFrame;
                float frameRangeDuration = frameRange.endFrame - frameRange.startFrame;
                // Adds the keyframe's share of the range to its start fraction: for a range from 0
                // to 100, startFrame 25 and endFrame 75, 0.25 + 50/100 gives 0.75.
                cachedProgress = startFraction + frameDuration / frameRangeDuration;
            }
        }
        return cachedProgress;
    }

    @Override
    public String toString() {
        // Only startInterpolator is printed, so keyframes built with the two-interpolator
        // constructor show null here.
        return "Keyframe{" + "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + startInterpolator +
                '}';
    }
}
