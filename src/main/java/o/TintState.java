/*
 * Shareable constant state for tint-wrapping drawables. It holds a wrapped state, a tint list and
 * a tint mode, and creates a ModernTintDrawable on API 21+ or a LegacyTintDrawable otherwise.
 */
package o;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

final class TintState extends Drawable.ConstantState {
    int changingConfigurations;
    Drawable.ConstantState constantState;
    ColorStateList tint = null;
    PorterDuff.Mode tintMode = LegacyTintDrawable.DEFAULT_TINT_MODE;

    TintState(TintState orig) {
        // A null source leaves the defaults: no wrapped state, no tint, and the legacy default
        // tint mode.
        if (orig != null) {
            changingConfigurations = orig.changingConfigurations;
            constantState = orig.constantState;
            tint = orig.tint;
            tintMode = orig.tintMode;
        }
    }

    @Override
    public final Drawable newDrawable() {
        return newDrawable(null);
    }

    @Override
    public final Drawable newDrawable(Resources res) {
        return Build.VERSION.SDK_INT >= 21 ?
            new ModernTintDrawable(this, res) : new LegacyTintDrawable(this, res);
    }

    @Override
    public final int getChangingConfigurations() {
        // Combines this state's own configuration flags with the wrapped state's flags by bitwise
        // OR, so a change to either one is reported.
        return changingConfigurations | (constantState != null ?
                constantState.getChangingConfigurations() : 0);
    }
}
