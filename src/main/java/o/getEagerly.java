/*
 * Card styling that keeps its state on an access18200 drawable set as each delegate's card
 * background, and keeps elevation on the card view itself. applyStyle installs that drawable and
 * must run first, because every method that touches the drawable reaches it through a cast. The
 * drawable holds two floats, two flags copied from the delegate and a ColorStateList. The float
 * setters write only on a change, then call updateBounds and invalidateSelf, and
 * PaymentMethodManager turns the stored values into view padding.
 */
package o;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

public class getEagerly implements JsonParseException {
    /**
     * Empty, as there is no shared setup: all state lives on each delegate.
     */
    @Override // o.JsonParseException
    public void createTranslationAppearAnimator() {
    }

    @Override // o.JsonParseException
    public void applyStyle(getDefaultSenderId delegate, Context context, ColorStateList colorStateList, float f, float f2, float f3) {
        // The new drawable becomes the card background, and every later getBackground call casts
        // back to it.
        delegate.setCardBackground(new access18200(colorStateList, f));
        View view = delegate.getCardView();
        view.setClipToOutline(true);
        view.setElevation(f2);
        // The third value goes through the same setter as later updates, so the flags and padding
        // are already in sync after styling.
        JCERSAPublicKey(delegate, f3);
    }

    @Override // o.JsonParseException
    public void isValidPerfMetric(getDefaultSenderId delegate, float f) {
        access18200 background = getBackground(delegate);
        // Skips the bounds update and redraw when the value is unchanged.
        if (f != background.createTranslationAppearAnimator) {
            background.createTranslationAppearAnimator = f;
            background.updateBounds(null);
            background.invalidateSelf();
        }
    }

    @Override // o.JsonParseException
    public void JCERSAPublicKey(getDefaultSenderId delegate, float f) {
        access18200 background = getBackground(delegate);
        boolean createTranslationAppearAnimator = delegate.createTranslationAppearAnimator();
        boolean addByteArrays = delegate.addByteArrays();
        // Rewrites and redraws only if the float or either delegate flag differs from what the
        // drawable holds. Padding is recomputed afterwards either way.
        if (f != background.addByteArrays || background.JCERSAPublicKey != createTranslationAppearAnimator || background.CipherOutputStream != addByteArrays) {
            background.addByteArrays = f;
            background.JCERSAPublicKey = createTranslationAppearAnimator;
            background.CipherOutputStream = addByteArrays;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        PaymentMethodManager(delegate);
    }

    @Override // o.JsonParseException
    public float JCERSAPublicKey(getDefaultSenderId delegate) {
        return getBackground(delegate).addByteArrays;
    }

    @Override // o.JsonParseException
    public float createTranslationAppearAnimator(getDefaultSenderId delegate) {
        // Twice the getCertificateNotAfter value, e.g. 8 gives 16; addByteArrays computes the
        // same.
        return getCertificateNotAfter(delegate) * 2.0f;
    }

    @Override // o.JsonParseException
    public float addByteArrays(getDefaultSenderId delegate) {
        return getCertificateNotAfter(delegate) * 2.0f;
    }

    @Override // o.JsonParseException
    public float getCertificateNotAfter(getDefaultSenderId delegate) {
        return getBackground(delegate).createTranslationAppearAnimator;
    }

    @Override // o.JsonParseException
    public void createTranslationAppearAnimator(getDefaultSenderId delegate, float f) {
        delegate.getCardView().setElevation(f);
    }

    @Override // o.JsonParseException
    public float isValidPerfMetric(getDefaultSenderId delegate) {
        return delegate.getCardView().getElevation();
    }

    @Override // o.JsonParseException
    public void PaymentMethodManager(getDefaultSenderId delegate) {
        // With the delegate's first flag off, all four paddings are zero.
        if (!delegate.createTranslationAppearAnimator()) {
            delegate.JCERSAPublicKey(0, 0, 0, 0);
            return;
        }
        float padding = JCERSAPublicKey(delegate);
        float certificateNotAfter = getCertificateNotAfter(delegate);
        // Padding is rounded up to whole pixels, e.g. a helper result of 3.2 gives 4. It is
        // applied the same on left and right, and the same on top and bottom.
        int horizontal = (int) Math.ceil(ShadowDrawable.calculateHorizontalPadding(padding, certificateNotAfter, delegate.addByteArrays()));
        int vertical = (int) Math.ceil(ShadowDrawable.calculateVerticalPadding(padding, certificateNotAfter, delegate.addByteArrays()));
        delegate.JCERSAPublicKey(horizontal, vertical, horizontal, vertical);
    }

    @Override // o.JsonParseException
    public void setIconSize(getDefaultSenderId delegate) {
        // Sets the current value again, so that changed delegate flags are copied into the
        // drawable and the padding is redone; setMaxEms does the same.
        JCERSAPublicKey(delegate, JCERSAPublicKey(delegate));
    }

    @Override // o.JsonParseException
    public void setMaxEms(getDefaultSenderId delegate) {
        JCERSAPublicKey(delegate, JCERSAPublicKey(delegate));
    }

    @Override // o.JsonParseException
    public void setTintList(getDefaultSenderId delegate, ColorStateList colorStateList) {
        access18200 background = getBackground(delegate);
        // Applies the colors and redraws on every call, with no change check.
        background.applyColors(colorStateList);
        background.invalidateSelf();
    }

    @Override // o.JsonParseException
    public ColorStateList getTintList(getDefaultSenderId delegate) {
        return getBackground(delegate).isValidPerfMetric;
    }

    private access18200 getBackground(getDefaultSenderId delegate) {
        // Throws ClassCastException if the card background is not an access18200, for instance
        // before applyStyle has run.
        return (access18200) delegate.getCardBackground();
    }
}
