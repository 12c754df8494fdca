/*
 * Blake3 subclass built on a getCanContinue named "DefaultBuiltIns". All public constructors chain
 * into the private boolean constructor, which then calls isValidPerfMetric(false). A static
 * getRedirectIntent built around the factory function is returned by
 * createTranslationAppearAnimator().
 */
package o;

import kotlin.jvm.functions.Function0;

public final class hasNextProxy extends Blake3 {
    public static final isValidPerfMetric isValidPerfMetric = new isValidPerfMetric((byte) 0);
    private static final isScaling<hasNextProxy> createTranslationAppearAnimator;

    static {
        Function0 function = hasNextProxy$JCERSAPublicKey.CipherOutputStream;
        // Wraps the function from hasNextProxy$JCERSAPublicKey, passing null, 2 and null as the
        // other arguments.
        createTranslationAppearAnimator = (isScaling) new getRedirectIntent<>(function, null, 2, null);
    }

    public hasNextProxy(byte b) {
        this(true);
    }

    private hasNextProxy(boolean z) {
        super(new getCanContinue("DefaultBuiltIns"));
        // Runs on every construction path, because every public constructor ends here.
        isValidPerfMetric(false);
    }

    public static final isScaling createTranslationAppearAnimator() {
        return createTranslationAppearAnimator;
    }

    public hasNextProxy() {
        this((byte) 0);
    }

    public static final class isValidPerfMetric {
        private isValidPerfMetric() {
        }

        public isValidPerfMetric(byte b) {
            this();
        }
    }

}
