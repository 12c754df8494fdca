/*
 * Produces the value between a keyframe's start and end AuthServiceGsonAdapterDeclarations at
 * progress f, first offering it to an optional callback held in the inherited JCERSAPublicKey
 * field. Each call refills and returns the same result instance, so a caller that keeps an earlier
 * return sees it change.
 */
package o;

import java.util.List;

public final class PairKeyframeAnimation extends AppOnBoardingNavigation {
    private final AuthServiceGsonAdapterDeclarations result = new AuthServiceGsonAdapterDeclarations();

    public PairKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public final java.lang.Object addByteArrays(MaterialSaleCartAddDescriptionDialogFragmentOnCartItemDescriptionCallback keyframe, float f) {
        // Both setIconSize and JCERSAPublicKey of the keyframe must be set; otherwise the
        // IllegalStateException at the end is thrown.
        if (!(keyframe.setIconSize == null || keyframe.JCERSAPublicKey == null)) {
            AuthServiceGsonAdapterDeclarations startValue = (AuthServiceGsonAdapterDeclarations) keyframe.setIconSize;
            AuthServiceGsonAdapterDeclarations endValue = (AuthServiceGsonAdapterDeclarations) keyframe.JCERSAPublicKey;
            if (this.JCERSAPublicKey != null) {
                java.lang.Object callbackValue = this.JCERSAPublicKey.JCERSAPublicKey(this.JCERSAPublicKey.CipherOutputStream.CipherOutputStream(keyframe.setMaxEms, keyframe.isValidPerfMetric.floatValue(), startValue, endValue, f, isValidPerfMetric(), createTranslationAppearAnimator()));
                // A non-null callback value is returned as it is, while null falls through to
                // interpolating each of the two components with
                // setPageMarginDrawable.isValidPerfMetric.
                if (callbackValue != null) {
                    return (AuthServiceGsonAdapterDeclarations) callbackValue;
                }
            }
            this.result.JCERSAPublicKey = setPageMarginDrawable.isValidPerfMetric(startValue.JCERSAPublicKey, endValue.JCERSAPublicKey, f);
            this.result.CipherOutputStream = setPageMarginDrawable.isValidPerfMetric(startValue.CipherOutputStream, endValue.CipherOutputStream, f);
            return this.result;
        }
        throw new IllegalStateException("Missing values for keyframe.");
    }
}
