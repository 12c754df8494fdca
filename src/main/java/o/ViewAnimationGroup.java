/*
 * Runs a set of ViewPropertyAnimations as one group and applies a shared duration, interpolator
 * and listener to each when start is called. A proxy listener forwards the first onHover from any
 * animation once as the group's onHover. When onPress has been received as many times as there are
 * animations, it forwards onPress, resets its counters and clears started so the group can start
 * again. While started, setters and playTogether have no effect; playAfter always adds.
 */
package o;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public class ViewAnimationGroup {
    AnimationGroupListener listener;
    final ArrayList<ViewPropertyAnimation> animators = new ArrayList();
    private Interpolator interpolator;
    /**
     * A value of -1 means no shared duration, because start applies only values of 0 or more.
     */
    private long duration = -1;
    private boolean started;
    private final ViewAnimationListener proxyListener = new ViewAnimationListener() {
        private boolean startCalled = false;
        private int endCount = 0;

        @Override
        public void onPress(View view) {
            // With three animations, the third onPress reaches animators.size() and fires the
            // group callback.
            this.endCount++;
            if (this.endCount == ViewAnimationGroup.this.animators.size()) {
                if (ViewAnimationGroup.this.listener != null) {
                    ViewAnimationGroup.this.listener.onPress(null);
                }
                reset();
            }
        }

        void reset() {
            this.endCount = 0;
            this.startCalled = false;
            ViewAnimationGroup.this.resetState();
        }

        @Override
        public void onHover(View view) {
            if (!this.startCalled) {
                this.startCalled = true;
                if (ViewAnimationGroup.this.listener != null) {
                    ViewAnimationGroup.this.listener.onHover(null);
                }
            }
        }
    };

    public ViewAnimationGroup playTogether(ViewPropertyAnimation animation) {
        if (!this.started) {
            this.animators.add(animation);
        }
        return this;
    }

    public ViewAnimationGroup playAfter(ViewPropertyAnimation first, ViewPropertyAnimation after) {
        this.animators.add(first);
        // The delay is read now, so a group duration set later changes the animations' durations
        // in start but not this delay.
        after.setStartDelay(first.getDuration());
        this.animators.add(after);
        return this;
    }

    public void start() {
        if (!this.started) {
            Iterator it = this.animators.iterator();
            while (it.hasNext()) {
                ViewPropertyAnimation anim = (ViewPropertyAnimation) it.next();
                if (this.duration >= 0) {
                    anim.setDuration(this.duration);
                }
                if (this.interpolator != null) {
                    anim.setInterpolator(this.interpolator);
                }
                // The proxy is attached only when a group listener is set; without one, nothing
                // resets started, and only cancel clears it.
                if (this.listener != null) {
                    anim.setListener(this.proxyListener);
                }
                anim.start();
            }
            // Set after all animations have started; this blocks playTogether and the setters
            // until a reset or cancel.
            this.started = true;
        }
    }

    void resetState() {
        this.started = false;
    }

    public void cancel() {
        if (this.started) {
            Iterator it = this.animators.iterator();
            while (it.hasNext()) {
                ((ViewPropertyAnimation) it.next()).cancel();
            }
            this.started = false;
        }
    }

    public ViewAnimationGroup setDuration(long duration) {
        if (!this.started) {
            this.duration = duration;
        }
        return this;
    }

    public ViewAnimationGroup setInterpolator(Interpolator interpolator) {
        if (!this.started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public ViewAnimationGroup setListener(AnimationGroupListener listener) {
        if (!this.started) {
            this.listener = listener;
        }
        return this;
    }
}
