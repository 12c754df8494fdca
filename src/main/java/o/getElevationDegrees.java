/*
 * Wraps an isTypeVisible as an addFile whose toString reads CapturedTypeConstructor. It answers
 * false and null to two queries, returns the shared DigestFactory3 list from JCERSAPublicKey, and
 * reports a single supertype chosen from the wrapped value. Its owner module comes from the
 * wrapped value's inner type.
 */
package o;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class getElevationDegrees implements addFile {
    /**
     * Public and mutable; nothing in this class assigns it, so it starts null.
     */
    public reverse JCERSAPublicKey;
    public final isTypeVisible createTranslationAppearAnimator;

    public getElevationDegrees(isTypeVisible visible) {
        accessgetQposModuleFactoryp.addByteArrays(visible, "");
        this.createTranslationAppearAnimator = visible;
        visible.isValidPerfMetric();
    }

    @Override // o.addFile
    public final boolean setIconSize() {
        return false;
    }

    @Override // o.addFile
    public final FF3 createTranslationAppearAnimator() {
        return null;
    }

    @Override // o.addFile
    public final isTypeVisible addByteArrays() {
        return this.createTranslationAppearAnimator;
    }

    @Override // o.addFile
    public final List<access8900> JCERSAPublicKey() {
        return (List) DigestFactory3.createTranslationAppearAnimator;
    }

    @Override // o.addFile
    public final Collection<getUsedLength> getSupertypes() {
        getUsedLength supertype;
        // When the wrapped value's isValidPerfMetric() is OUT_VARIANCE, the supertype is its own
        // inner getUsedLength. Otherwise it is the owner module's printStackTrace() result, cast
        // to getUsedLength.
        if (addByteArrays().isValidPerfMetric() == decodeSignedDynamicData.OUT_VARIANCE) {
            supertype = addByteArrays().JCERSAPublicKey();
        } else {
            Blake3 owner = addByteArrays().JCERSAPublicKey().PaymentMethodManager().getOwnerModule();
            accessgetQposModuleFactoryp.createTranslationAppearAnimator(owner, "");
            supertype = (getUsedLength) owner.printStackTrace();
        }
        accessgetQposModuleFactoryp.addByteArrays(supertype);
        // The returned list is immutable and holds exactly one element.
        List<getUsedLength> singletonList = Collections.singletonList(supertype);
        accessgetQposModuleFactoryp.createTranslationAppearAnimator(singletonList, "");
        return singletonList;
    }

    public final String toString() {
        return "CapturedTypeConstructor(" + this.createTranslationAppearAnimator + ')';
    }

    @Override // o.addFile
    public final Blake3 getOwnerModule() {
        // The same three-call chain as the fallback branch of getSupertypes.
        Blake3 owner = this.createTranslationAppearAnimator.JCERSAPublicKey().PaymentMethodManager().getOwnerModule();
        accessgetQposModuleFactoryp.createTranslationAppearAnimator(owner, "");
        return owner;
    }
}
