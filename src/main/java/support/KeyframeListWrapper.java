/*
 * Wraps a list of point keyframes as an animated property and picks the animation class from the
 * easing fields of the first keyframe.
 */
package support;

import android.graphics.PointF;

import java.util.List;

public final class KeyframeListWrapper implements AnimatedProperty<PointF, PointF> {
    private final List<AnimationFrame<PointF>> keyframes;

    public KeyframeListWrapper(List<AnimationFrame<PointF>> list) {
        this.keyframes = list;
    }

    @Override
    public final List<AnimationFrame<PointF>> getFrames() {
        return this.keyframes;
    }

    @Override
    public final boolean isStatic() {
        // The property is static only when there is exactly one keyframe and that keyframe has no
        // easing, either overall or per axis.
        if (this.keyframes.size() == 1) {
            if (this.keyframes.get(0).easing == null && this.keyframes.get(0).easingX == null && this.keyframes.get(0).easingY == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final FrameAnimation<PointF, PointF> createAnimation() {
        // Only the first keyframe decides, and get(0) throws on an empty list. With no easing the
        // linear animation is used, otherwise the eased one.
        if (this.keyframes.get(0).easing == null && this.keyframes.get(0).easingX == null && this.keyframes.get(0).easingY == null) {
            return new LinearPointAnimation(this.keyframes);
        }
        return new EasedPointAnimation(this.keyframes);
    }
}
