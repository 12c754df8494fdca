/*
 * Subclass of X9ECParametersHolder that passes both readLong values straight to the parent
 * constructor.
 */
package o;

public final class CrashlyticsNativeComponentDeferredProxyExternalSyntheticLambda1 extends X9ECParametersHolder {
    public CrashlyticsNativeComponentDeferredProxyExternalSyntheticLambda1(readLong first, readLong second) {
        super(first, second);
    }

    @Override
    public final X9ECParametersHolder.addByteArrays createTranslationAppearAnimator() {
        X9ECParametersHolder.addByteArrays addbytearrays = X9ECParametersHolder.addByteArrays.BlockEntry;
        return addbytearrays;
    }
}
