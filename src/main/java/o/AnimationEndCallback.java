/*
 * Receives end-of-animation notifications from Animatable2 drawables and takes no action on them,
 * ignoring the drawable passed in.
 */
package o;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;

public final class AnimationEndCallback extends Animatable2.AnimationCallback {
    private Function0 callback = null;

    @Override // android.graphics.drawable.Animatable2.AnimationCallback
    public final void onAnimationEnd(Drawable drawable) {
    }
}
