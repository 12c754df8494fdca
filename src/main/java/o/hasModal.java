/*
 * java_mobile_pull_status subclass built from a getLocale and a setOverflowPolicy. It exposes a
 * static name object created from "clone". Its addByteArrays builds one DrawerLayoutLayoutParams
 * declaration for the owner and returns it as a single-element list.
 */
package o;

import java.util.Collections;
import java.util.List;

public final class hasModal extends java_mobile_pull_status {
    public static final hasModal.createTranslationAppearAnimator defaultMarker = new hasModal.createTranslationAppearAnimator((byte) 0);
    /**
     * Created once from "clone" and returned by JCERSAPublicKey(); the static block passes it to
     * an accessgetQposModuleFactoryp helper with an empty string.
     */
    private static final OnConnectionFailedListener isValidPerfMetric = OnConnectionFailedListener.isValidPerfMetric("clone");

    static {
        accessgetQposModuleFactoryp.createTranslationAppearAnimator(isValidPerfMetric, "");
    }

    public static final OnConnectionFailedListener JCERSAPublicKey() {
        return isValidPerfMetric;
    }

    public hasModal(getLocale function, setOverflowPolicy setoverflowpolicy) {
        super(function, setoverflowpolicy);
        // Both constructor arguments go to the same accessgetQposModuleFactoryp helper with an
        // empty string.
        accessgetQposModuleFactoryp.addByteArrays(function, "");
        accessgetQposModuleFactoryp.addByteArrays(setoverflowpolicy, "");
    }

    @Override
    public final List<assertValueSequence> addByteArrays() {
        // ownerRef must be a maxAge, otherwise the cast throws ClassCastException.
        maxAge owner = (maxAge) ownerRef;
        TermsAndConditionsErrorDeserializer.CipherOutputStream deserializer = TermsAndConditionsErrorDeserializer.instance;
        // The factory gets the owner, a default value from TermsAndConditionsErrorDeserializer,
        // the "clone" name, the DECLARATION kind and accessawaitSuspend.JCERSAPublicKey.
        DrawerLayoutLayoutParams jsFunction = DrawerLayoutLayoutParams.createTranslationAppearAnimator(owner,
                TermsAndConditionsErrorDeserializer.CipherOutputStream.CipherOutputStream(), isValidPerfMetric,
                commonGetByte.createTranslationAppearAnimator.DECLARATION, accessawaitSuspend.JCERSAPublicKey);
        delimiterOffset delimiteroffset = ownerRef.isLayoutRequested();
        // The same shared DigestFactory3 object is passed as all three list arguments.
        List first = (List) DigestFactory3.createTranslationAppearAnimator;
        List second = (List) DigestFactory3.createTranslationAppearAnimator;
        List third = (List) DigestFactory3.createTranslationAppearAnimator;
        Blake3 blake3 = getResourcesIdentifier.isValidPerfMetric((maxAge) ownerRef);
        jsFunction.JCERSAPublicKey(null, delimiteroffset, first,
                second, third,
                (getUsedLength) (MaterialSettingsItemBinding) Blake3.addByteArrays(new java.lang.Object[]{blake3},
                -1645804474, 1645804484, System.identityHashCode(blake3)), onLowMemory.OPEN,
                setDrawerArrowDrawable.defaultValue);
        // singletonList is immutable and always holds exactly this one declaration.
        List params = Collections.singletonList(jsFunction);

        accessgetQposModuleFactoryp.createTranslationAppearAnimator(params, "");

        return params;
    }

    /**
     * Marker type with only a private no-argument constructor and a public byte constructor;
     * defaultMarker is built through the byte constructor.
     */
    public static final class createTranslationAppearAnimator {
        private createTranslationAppearAnimator() {
        }

        public createTranslationAppearAnimator(byte b) {
            this();
        }
    }

}
