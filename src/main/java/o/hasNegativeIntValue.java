/*
 * Casts its argument to MQVPrivateParameters and returns what that object yields for
 * NEW_MUTABLE_INSTANCE; any other type throws ClassCastException.
 */
package o;

final class hasNegativeIntValue implements SignatureUpdatingOutputStream {
    hasNegativeIntValue() {
    }

    @Override
    public final java.lang.Object createTranslationAppearAnimator(java.lang.Object count) {
        return ((MQVPrivateParameters) count).JCERSAPublicKey(MQVPrivateParameters.setMaxEms.NEW_MUTABLE_INSTANCE);
    }
}
