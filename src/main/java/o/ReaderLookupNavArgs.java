/*
 * Serializable bundle of lookup arguments: a service scope, a number source and a payment OTP,
 * plus two optional Boolean flags and a map of extras keyed by class. The public constructor fills
 * the first three from their defaults and leaves the flags and extras null.
 */
package o;

import java.io.Serializable;
import java.util.Map;

public final class ReaderLookupNavArgs implements Serializable {
    /**
     * A fixed serial id keeps serialized instances readable for as long as it stays unchanged.
     */
    private static final long serialVersionUID = 1;

    private ScopeConfig.ServiceScope scope;
    private SourceConfig.Source numberSource;
    private PaymentOtp<?> paymentOtp;
    private Boolean firstFlag;
    private Boolean secondFlag;
    private Map<Class<?>, java.lang.Object> extras = null;

    public ReaderLookupNavArgs() {
        this(ScopeConfig.ServiceScope.defaultScope(), SourceConfig.Source.create(), PaymentOtp.Defaults.empty());
    }

    private ReaderLookupNavArgs(
            ScopeConfig.ServiceScope scope,
            SourceConfig.Source numberSource,
            PaymentOtp<?> paymentOtp) {
        this.scope = scope;
        this.numberSource = numberSource;
        this.paymentOtp = paymentOtp;
        // A null flag means it is unset, which is distinct from true or false.
        firstFlag = null;
        secondFlag = null;
    }
}
