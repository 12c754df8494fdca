/*
 * Singleton zero-argument Kotlin function whose invoke builds a new hasNextProxy on every call;
 * hasNextProxy wraps it in getRedirectIntent.
 */
package o;

import kotlin.jvm.functions.Function0;
import support.LambdaBase;

final class hasNextProxy$JCERSAPublicKey extends LambdaBase implements Function0 {
    public static final hasNextProxy$JCERSAPublicKey CipherOutputStream = new hasNextProxy$JCERSAPublicKey();

    @Override
    public final java.lang.Object invoke() {
        return new hasNextProxy((byte) 0);
    }

    hasNextProxy$JCERSAPublicKey() {
        // The 0 passed to LambdaBase matches invoke taking no arguments.
        super(0);
    }
}
