/*
 * Signal listener that starts the animator it was given each time onSignal is called.
 */
package o;

public final class AnimatorTrigger implements SignalSource.Listener {
    public final Group.Animator animator;

    @Override
    public final void onSignal() {
        Group.Animator animator = this.animator;
        NullChecks.checkParameter(animator, "");
        animator.start();
    }

    public AnimatorTrigger(Group.Animator animator) {
        this.animator = animator;
    }
}
