/*
 * Stores a list and a getDukptPinBlock config, forwarding the getPointerIndex to poly_uniform; the
 * other three fields start as null.
 */
package o;

import java.util.List;

public final class hasListValue extends poly_uniform {
    private List<java.lang.Object> addByteArrays;
    private capabilityToString<?> isValidPerfMetric = null;
    private BC CipherOutputStream = null;
    private getDukptPinBlock createTranslationAppearAnimator;
    private clearPyGenericServices JCERSAPublicKey = null;

    /**
     * The capabilityToString argument is not assigned to the field of the same type, which keeps
     * its null.
     */
    hasListValue(capabilityToString<?> source, getPointerIndex index, getDukptPinBlock config,
            List<java.lang.Object> list) {
        super(index);
        this.createTranslationAppearAnimator = config;
        this.addByteArrays = list;
    }
}
