/*
 * Declares three notification callbacks, plus a NoOp singleton that only passes each argument to
 * NullChecks.checkNotNull and does nothing else.
 */
package o;

public interface SuccesSendReceiptFragment1 {
    void onChallenge(Challenge challenge);

    void onChallengeAndLength(Challenge challenge, ValueType byteLength);

    void onConverter(PublicKeyFactoryLMSConverter publicKeyFactoryLMSConverter);

    /**
     * The private constructor leaves INSTANCE as the single instance.
     */
    final class NoOp implements SuccesSendReceiptFragment1 {
        public static final SuccesSendReceiptFragment1.NoOp INSTANCE = new SuccesSendReceiptFragment1.NoOp();

        private NoOp() {
        }

        @Override // o.SuccesSendReceiptFragment1
        public final void onConverter(PublicKeyFactoryLMSConverter converter) {
            NullChecks.checkNotNull(converter, "");
        }

        @Override // o.SuccesSendReceiptFragment1
        public final void onChallenge(Challenge challenge) {
            NullChecks.checkNotNull(challenge, "");
        }

        @Override // o.SuccesSendReceiptFragment1
        public final void onChallengeAndLength(Challenge challenge, ValueType byteLength) {
            NullChecks.checkNotNull(challenge, "");
            NullChecks.checkNotNull(byteLength, "");
        }
    }
}
