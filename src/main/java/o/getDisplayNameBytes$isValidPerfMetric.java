/*
 * Renders an isTypeVisible as text. The inner getUsedLength is rendered by the owning
 * getDisplayNameBytes's isValidPerfMetric.
 */
package o;

import kotlin.jvm.functions.Function1;
import support.LambdaBase;

final class getDisplayNameBytes$isValidPerfMetric extends LambdaBase implements Function1<isTypeVisible, CharSequence> {
    getDisplayNameBytes$isValidPerfMetric(getDisplayNameBytes owner) {
        super(1);
        this.bytes = owner;
    }

    private getDisplayNameBytes bytes;

    @Override
    public final CharSequence invoke(isTypeVisible visible) {
        accessgetQposModuleFactoryp.addByteArrays(visible, "");
        // A true flag returns "*" at once, without reading the inner value.
        if (visible.createTranslationAppearAnimator()) {
            return "*";
        }
        getUsedLength length = visible.JCERSAPublicKey();
        accessgetQposModuleFactoryp.createTranslationAppearAnimator(length, "");
        String rendered = this.bytes.isValidPerfMetric(length);
        // The isValidPerfMetric() value and a space are prepended unless that value is INVARIANT.
        // For example, an inner text R becomes that value's string form, then a space, then R.
        return visible.isValidPerfMetric() != decodeSignedDynamicData.INVARIANT ? visible.isValidPerfMetric() + " " + rendered : rendered;
    }
}
