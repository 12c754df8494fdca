/*
 * Passes NO_RECEIVER, an owner class, a name and a signature to the superclass, and answers
 * isValidPerfMetric(receiver) by calling the result of the no-argument isValidPerfMetric() with
 * that receiver.
 */
package o;

public class SonicMerchantConfigurationCompanion extends ConfirmationRequestGsonAdapterDeclarations {
    public SonicMerchantConfigurationCompanion(getLocalMatrix owner, String name, String signature) {
        // The last argument is 0 when the owner is a finaliseCipher and 1 otherwise; the
        // Class-based constructor below always passes 0.
        super(NO_RECEIVER, ((scrollByInternal) owner).JCERSAPublicKey(), name, signature, !(owner instanceof finaliseCipher) ? 1 : 0);
    }

    public SonicMerchantConfigurationCompanion(Class ownerClass, String name, String signature) {
        super(NO_RECEIVER, ownerClass, name, signature, 0);
    }

    @Override
    public java.lang.Object isValidPerfMetric(java.lang.Object receiver) {
        return isValidPerfMetric().call(receiver);
    }
}
