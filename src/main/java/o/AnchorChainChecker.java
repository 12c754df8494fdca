/*
 * Decides whether a chain object, or any link reached from it through ChainedResult lookups,
 * passes a validity test. isChainValid examines the lookup result of one chain. hasValidChain
 * follows ChainedResult links recursively and tests each next chain with isChainValid before
 * descending further.
 */
package o;

public final class AnchorChainChecker {
    public static final boolean isChainValid(getUsedLength chain) {
        accessgetQposModuleFactoryp.addByteArrays(chain, "");
        LookupResult result = chain.PaymentMethodManager().createTranslationAppearAnimator();
        if (result == null) {
            return false;
        }
        // The cast assumes any non-null lookup result is a maxAge; another type would throw
        // ClassCastException.
        maxAge age = (maxAge) result;
        if (FirebasePerfRegistrar.JCERSAPublicKey(age)) {
            accessgetQposModuleFactoryp.addByteArrays(age, "");
            if (FirebasePerfRegistrar.CipherOutputStream(age) && !accessgetQposModuleFactoryp.isValidPerfMetric(getResourcesIdentifier.CipherOutputStream((maxAge) (setOverflowPolicy) age), McElieceCCA2KeyParameters.OptionalProviderExternalSyntheticLambda0)) {
                return true;
            }
        }
        // Reached when the result-level test fails, so the outcome then rests only on
        // CipherOutputStream applied to the chain itself.
        if (!FirebasePerfRegistrar.CipherOutputStream(chain)) {
            return false;
        }
        return true;
    }

    public static final boolean hasValidChain(getUsedLength chain) {
        LookupResult result = chain.PaymentMethodManager().createTranslationAppearAnimator();
        boolean isChained = result instanceof ChainedResult;
        ChainedResult chained = null;
        if (isChained) {
            chained = (ChainedResult) result;
        }
        if (chained == null) {
            return false;
        }
        getUsedLength next = SessionReportingCoordinator.isValidPerfMetric(chained);
        // Each call descends one link, and recursion stops at the first link whose lookup result
        // is not a ChainedResult.
        if (isChainValid(next) || hasValidChain(next)) {
            return true;
        }
        return false;
    }
}
