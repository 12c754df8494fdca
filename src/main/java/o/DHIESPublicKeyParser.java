/*
 * Extends ObservableInternalHelperMapToInt with lookups keyed by an
 * ensureOngoingExperimentsIsMutable source that return access6300, getAsLong or boolean results.
 * It also has methods that map one monthInValidRange to another, fetch one by clearLabel, and test
 * one against removeLabels.
 */
package o;

public interface DHIESPublicKeyParser extends ObservableInternalHelperMapToInt {
    boolean BankAccountInfoViewModelCompanion(ensureOngoingExperimentsIsMutable source);

    access6300 CipherOutputStream(ensureOngoingExperimentsIsMutable source);

    monthInValidRange CipherOutputStream(clearLabel label);

    boolean JCERSAPublicKey(monthInValidRange value, removeLabels labels);

    monthInValidRange OptionalProviderExternalSyntheticLambda2(monthInValidRange value);

    getAsLong addByteArrays(ensureOngoingExperimentsIsMutable source);

    access6300 createTranslationAppearAnimator(ensureOngoingExperimentsIsMutable source);

    monthInValidRange setIconSize(monthInValidRange value);

    boolean setMaxEms(ensureOngoingExperimentsIsMutable source);
}
