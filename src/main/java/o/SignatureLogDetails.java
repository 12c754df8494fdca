package o;

import com.ixvaza.logger.context.LogElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The lines that PaymentProcessor logs when it decides whether the card holder signs.
 */
final class SignatureLogDetails implements Function1<LogElement, Unit> {
    private final PaymentProcessor processor;
    private final boolean cvmRequiresSignature;
    private final boolean pinNotAsked;
    private final boolean authenticationTypeQps;
    private final boolean needSignature;

    SignatureLogDetails(PaymentProcessor processor, boolean cvmRequiresSignature, boolean pinNotAsked,
                        boolean authenticationTypeQps, boolean needSignature) {
        this.processor = processor;
        this.cvmRequiresSignature = cvmRequiresSignature;
        this.pinNotAsked = pinNotAsked;
        this.authenticationTypeQps = authenticationTypeQps;
        this.needSignature = needSignature;
    }

    @Override
    public Unit invoke(LogElement element) {
        return processor.logNeedSignature(cvmRequiresSignature, pinNotAsked, authenticationTypeQps, needSignature,
                element);
    }
}
