/*
 * Extends EdgeEffect and sets the inherited isValidPerfMetric flag during construction; it also
 * provides a shared callback that rejects every call.
 */
package o;

class NotificationPauseGuard extends EdgeEffect {
    /**
     * Both overrides throw IllegalStateException, so any call made through this callback fails.
     */
    static final EdgeEffect.CipherOutputStream IMMUTABLE_CALLBACK = new EdgeEffect.CipherOutputStream() {
        @Override
        public final void JCERSAPublicKey() {
            throw new IllegalStateException("Models cannot be changed once they are added to the controller");
        }

        @Override
        public final void addByteArrays() {
            throw new IllegalStateException("Models cannot be changed once they are added to the controller");
        }
    };

    NotificationPauseGuard(int i) {
        super(i);
        // If isValidPerfMetric is already true once the superclass constructor has run,
        // construction fails instead of setting it again.
        if (isValidPerfMetric) {
            throw new IllegalStateException("Notifications already paused");
        }
        isValidPerfMetric = true;
    }
}
