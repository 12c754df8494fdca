package o;

import java.io.Serializable;

/** A payment's one-time password setting; a ReaderLookupNavArgs starts with the empty one. */
public class PaymentOtp<T> implements Serializable {
    private static final long serialVersionUID = 1;

    public static final class Defaults {
        private static final PaymentOtp<Object> EMPTY = new PaymentOtp<>();

        private Defaults() {
        }

        public static PaymentOtp<?> empty() {
            return EMPTY;
        }
    }
}
