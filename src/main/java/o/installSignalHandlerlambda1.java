/*
 * Singleton adapter over makeImmutable objects: one method turns an object's addByteArrays() value
 * into a generateKey through AttestationDecider, another returns its getMillis(), and the handled
 * type is reported as makeImmutable.class.
 */
package o;

final class installSignalHandlerlambda1 extends ModernHistoryListAdapterOnHistoryOperationClickListener implements Logging, deprecated_expiresAt {
    static final installSignalHandlerlambda1 isValidPerfMetric = new installSignalHandlerlambda1();

    protected installSignalHandlerlambda1() {
    }

    @Override
    public final generateKey JCERSAPublicKey(java.lang.Object obj, generateKey options) {
        // Both overrides ignore options; obj must be a makeImmutable or the cast throws
        // ClassCastException.
        return AttestationDecider.isValidPerfMetric(((makeImmutable) obj).addByteArrays());
    }

    @Override
    public final long createTranslationAppearAnimator(java.lang.Object obj, generateKey options) {
        return ((makeImmutable) obj).getMillis();
    }

    @Override
    public final Class<?> isValidPerfMetric() {
        return makeImmutable.class;
    }
}
