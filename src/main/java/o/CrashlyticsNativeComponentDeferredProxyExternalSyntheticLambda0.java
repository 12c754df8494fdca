/*
 * Subclass of X9ECParametersHolder that passes both readLong values straight to the parent
 * constructor.
 */
package o;

public final class CrashlyticsNativeComponentDeferredProxyExternalSyntheticLambda0 extends X9ECParametersHolder {
    public CrashlyticsNativeComponentDeferredProxyExternalSyntheticLambda0(readLong first, readLong second) {
        super(first, second);
    }

    @Override
    public final X9ECParametersHolder.addByteArrays createTranslationAppearAnimator() {
        X9ECParametersHolder.addByteArrays addbytearrays = X9ECParametersHolder.addByteArrays.BlockMappingStart;
        return addbytearrays;
    }
}
