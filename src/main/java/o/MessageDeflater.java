/*
 * Content node that builds x, y and z float animations from a shape spec's keyframes, adds them to
 * a shared animation group and subscribes to each of them. A change in any axis is relayed to
 * every listener in its own list, so dependents learn of updates without watching the three axes
 * one by one.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class MessageDeflater implements ContentNode, BaseAnimation.AnimationListener {
    public final BaseAnimation<?, Float> xAnimation;
    public final BaseAnimation<?, Float> yAnimation;
    public final BaseAnimation<?, Float> zAnimation;
    /**
     * Package-visible and never filled inside this class, so callers add their listeners to it
     * directly.
     */
    final List<BaseAnimation.AnimationListener> listeners = new ArrayList<>();
    private final String name;
    public final boolean hidden;
    final ShapeSpec.Mode mode;

    @Override
    public final void setContents(List<ContentNode> contentsBefore, List<ContentNode> contentsAfter) {
    }

    public MessageDeflater(ZonedChronologyZonedDurationField animationGroup, ShapeSpec shapeSpec) {
        this.name = shapeSpec.name;
        this.hidden = shapeSpec.hidden;
        this.mode = shapeSpec.mode;
        CallbackList s = shapeSpec.xKeyframes;
        this.xAnimation = new FadeModeEvaluator(s.keyframes);
        CallbackList s2 = shapeSpec.yKeyframes;
        this.yAnimation = new FadeModeEvaluator(s2.keyframes);
        CallbackList s3 = shapeSpec.zKeyframes;
        this.zAnimation = new FadeModeEvaluator(s3.keyframes);
        animationGroup.animations.add(this.xAnimation);
        animationGroup.animations.add(this.yAnimation);
        animationGroup.animations.add(this.zAnimation);
        // Registering on all three makes onValueChanged fire for a change on any axis.
        this.xAnimation.listeners.add(this);
        this.yAnimation.listeners.add(this);
        this.zAnimation.listeners.add(this);
    }

    @Override
    public final void onValueChanged() {
        // An index loop over the current list size, with no iterator.
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onValueChanged();
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
