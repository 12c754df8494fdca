/*
 * A subclass of AlertDialogLayout that passes two readLong values to its superclass and stores an
 * enabled flag, a ticker type and a string map in final fields. Its JCERSAPublicKey override
 * always returns the DocumentStart constant.
 */
package o;

import java.util.Map;

public final class generatePrivateKeyParameter extends AlertDialogLayout {

    private final boolean CipherOutputStream;

    /**
     * The caller's map reference is kept as given, so later changes to that map show through here.
     */
    private final Map<String, String> attributes;

    private final TickerChannelsKtfixedDelayTicker1.isValidPerfMetric tickerType;

    public generatePrivateKeyParameter(readLong first,
                                       readLong second,
                                       boolean enabled,
                                       TickerChannelsKtfixedDelayTicker1.isValidPerfMetric tickerType,
                                       Map<String, String> map) {
        super(first, second);
        this.CipherOutputStream = enabled;
        this.tickerType = tickerType;
        this.attributes = map;
    }

    @Override
    public final AlertDialogLayout.createTranslationAppearAnimator JCERSAPublicKey() {
        return AlertDialogLayout.createTranslationAppearAnimator.DocumentStart;
    }
}
