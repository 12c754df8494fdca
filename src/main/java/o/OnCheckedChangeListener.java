/*
 * A subclass of obtainMessage whose value-argument map is produced on demand. The constructor
 * registers a lazy computation with a storage object reached through regionCode, and
 * getAllValueArguments returns that computation's result.
 */
package o;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class OnCheckedChangeListener extends obtainMessage {
    /**
     * Single property reference for the allValueArguments getter, which reads entry 0.
     */
    private static getActivityConfidence<java.lang.Object>[] Mean = {lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.JCERSAPublicKey((ConfirmationRequestGsonAdapterDeclarations) new SonicMerchantConfigurationCompanion((getLocalMatrix) lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.CipherOutputStream(OnCheckedChangeListener.class), "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    private final clearRequested mean;

    public OnCheckedChangeListener(ListWrapper listWrapper, setRegionCode regionCode) {
        super(regionCode, listWrapper, McElieceCCA2KeyParameters.JCERSAPublicKey.providesSubsriber);
        accessgetQposModuleFactoryp.addByteArrays(listWrapper, "");
        accessgetQposModuleFactoryp.addByteArrays(regionCode, "");
        // If setFinished finds a value for this object's CipherOutputStream(), the computation
        // yields a one-entry map keyed by ObservableFromUnsafeSource.isValidPerfMetric().
        // Otherwise it yields DigestFactory4.isValidPerfMetric.
        this.mean = regionCode.addByteArrays.BCC.JCERSAPublicKey(new Function0() {
            @Override
            public final java.lang.Object invoke() {
                accessisClosedForSend0 value = setFinished.isValidPerfMetric(OnCheckedChangeListener.this.CipherOutputStream());
                if (value != null) {
                    setMediumScale pair = new setMediumScale<>(ObservableFromUnsafeSource.isValidPerfMetric(), value);
                    accessgetQposModuleFactoryp.addByteArrays(pair, "");
                    return Collections.singletonMap(pair.addByteArrays, pair.createTranslationAppearAnimator);
                }
                return DigestFactory4.isValidPerfMetric;
            }
        });
    }

    @Override
    public final Map<OnConnectionFailedListener, accessisClosedForSend0<?>> getAllValueArguments() {
        clearRequested lazyValue = this.mean;
        getActivityConfidence property = Mean[0];
        accessgetQposModuleFactoryp.addByteArrays(lazyValue, "");
        accessgetQposModuleFactoryp.addByteArrays(property, "");
        // Returns whatever the lazy value produces, cast without a check to the map type.
        return (Map) lazyValue.invoke();
    }
}
