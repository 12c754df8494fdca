/*
 * Animation callback whose end handler does nothing. It also holds a private onEnd function field
 * that starts as null.
 */
package o;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;

public final class DrawableAnimationListener extends androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback {
    @Override
    public final void onAnimationEnd(Drawable drawable) {
    }

    private Function0 onEnd = null;
}
