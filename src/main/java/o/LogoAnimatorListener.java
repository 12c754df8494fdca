/*
 * Listens to an animation and acts only when it ends. At that point it posts a HideLogoTask, built
 * from the logo and the stored action, onto the logo element with an 80 ms delay. The start,
 * repeat and cancel callbacks only run the non-null check on their argument.
 */
package o;

import android.animation.Animator;

import com.pelvinex.internal.LogoElement;

import kotlin.jvm.functions.Function0;

public final class LogoAnimatorListener implements Animator.AnimatorListener {
    private Function0 action;
    private LogoElement logo;

    @Override
    public final void onAnimationStart(Animator animator) {
        Checks.checkNotNullParameter(animator, "");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Checks.checkNotNullParameter(animator, "");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Checks.checkNotNullParameter(animator, "");
        LogoElement logoElement = this.logo;
        // The task is posted rather than run directly, so the action runs at least 80 ms after
        // onAnimationEnd returns, not inside the callback.
        logoElement.postDelayed(new HideLogoTask(logoElement, this.action), 80L);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Checks.checkNotNullParameter(animator, "");
    }

    public LogoAnimatorListener(LogoElement logoElement, Function0 function0) {
        this.logo = logoElement;
        this.action = function0;
    }
}
