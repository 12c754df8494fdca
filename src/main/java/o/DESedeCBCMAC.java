/*
 * Exposes a lazily computed list of PublicKeyFactoryLMSConverter items as an iterable collection.
 * The constructor hands the Function0 to locale.JCERSAPublicKey and keeps the clearRequested
 * supplier it returns. Every read goes through resolveItems, which invokes that supplier and casts
 * the result to a List. Emptiness and iteration both read that list. Lookup by removeLabels is
 * delegated to a static helper on TermsAndConditionsErrorDeserializer, and presence means that
 * lookup returned non-null.
 */
package o;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public class DESedeCBCMAC implements TermsAndConditionsErrorDeserializer {
    private final clearRequested supplier;
    /**
     * Single-entry table describing the "annotations" property; resolveItems reads entry 0 only to
     * pass it through the same argument check as the supplier.
     */
    private static getActivityConfidence<java.lang.Object>[] annotationCache = {lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.JCERSAPublicKey((ConfirmationRequestGsonAdapterDeclarations) new SonicMerchantConfigurationCompanion((getLocalMatrix) lambdagetAnalyticsEventLogger1comgooglefirebasecrashlyticsAnalyticsDeferredProxy.CipherOutputStream(DESedeCBCMAC.class), "annotations", "getAnnotations()Ljava/util/List;"))};

    public DESedeCBCMAC(getLocale locale, Function0<? extends List<? extends PublicKeyFactoryLMSConverter>> function) {
        // Each argument goes through accessgetQposModuleFactoryp.addByteArrays with an empty label
        // before the supplier is built from them.
        accessgetQposModuleFactoryp.addByteArrays(locale, "");
        accessgetQposModuleFactoryp.addByteArrays(function, "");
        this.supplier = locale.JCERSAPublicKey(function);
    }

    @Override
    public final PublicKeyFactoryLMSConverter JCERSAPublicKey(removeLabels labels) {
        return TermsAndConditionsErrorDeserializer.isValidPerfMetric.isValidPerfMetric(this, labels);
    }

    @Override
    public final boolean createTranslationAppearAnimator(removeLabels labels) {
        accessgetQposModuleFactoryp.addByteArrays(labels, "");
        // True exactly when the lookup finds an item; a null result counts as absent.
        return JCERSAPublicKey(labels) != null;
    }

    private final List<PublicKeyFactoryLMSConverter> resolveItems() {
        clearRequested supplier = this.supplier;
        getActivityConfidence<java.lang.Object> property = annotationCache[0];
        accessgetQposModuleFactoryp.addByteArrays(supplier, "");
        accessgetQposModuleFactoryp.addByteArrays(property, "");
        // supplier.invoke() runs on every call, so emptiness and iteration each see whatever list
        // the supplier returns at that moment.
        return (List) supplier.invoke();
    }

    @Override
    public boolean addByteArrays() {
        return resolveItems().isEmpty();
    }

    @Override
    public Iterator<PublicKeyFactoryLMSConverter> iterator() {
        return resolveItems().iterator();
    }
}
