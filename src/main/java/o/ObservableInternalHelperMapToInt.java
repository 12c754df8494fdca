/*
 * Declares the operations a single implementor offers over a set of linked value types:
 * monthInValidRange, CardBrandClassifier, ensureOngoingExperimentsIsMutable, ElementHandle,
 * clearLabel, callbackExecutor and TransitionHelperTRANSITION. Most names are overloaded across
 * several of these types, so a call binds to a method by the static type of its argument, not by
 * its runtime type. Many overloads are boolean tests that come in matching groups taking a range,
 * a classifier or an experiments value. Others convert one type into another. No order of calls is
 * fixed by the interface itself.
 */
package o;

import java.util.Collection;
import java.util.List;

public interface ObservableInternalHelperMapToInt extends deprecated_realm {
   /**
    * The three CipherOutputStream overloads that return CardBrandClassifier differ only in their
    * arguments: a range, a classifier with a flag, or an executor.
    */
   CardBrandClassifier BCC(monthInValidRange range);

   boolean BankAccountInfoViewModelCompanion(monthInValidRange range);

   List<ElementHandle> CipherOutputStream(monthInValidRange range);

   CardBrandClassifier CipherOutputStream(CardBrandClassifier classifier, boolean flag);

   CardBrandClassifier CipherOutputStream(callbackExecutor executor);

   generateDashboardUrl CipherOutputStream(ElementHandle handle);

   getUtcAndroidTimeZone CipherOutputStream(CardBrandClassifier classifier);

   onSendToSingRefund CipherOutputStream(TransitionHelperTRANSITION transition);

   ensureOngoingExperimentsIsMutable EndlessRecyclerViewScrollListener(CardBrandClassifier classifier);

   boolean EndlessRecyclerViewScrollListener(ensureOngoingExperimentsIsMutable experiments);

   boolean EndlessRecyclerViewScrollListener(monthInValidRange range);

   CardBrandClassifier FlowableBufferPublisherBufferExactSubscriber(CardBrandClassifier classifier);

   boolean FlowableBufferPublisherBufferExactSubscriber(ensureOngoingExperimentsIsMutable experiments);

   boolean FlowableBufferPublisherBufferExactSubscriber(monthInValidRange range);

   boolean GOST28147Mappings(monthInValidRange range);

   List<clearLabel> JCERSAPublicKey(ensureOngoingExperimentsIsMutable experiments);

   ExecutorBinding JCERSAPublicKey(callbackExecutor executor);

   callbackExecutor JCERSAPublicKey(monthInValidRange range);

   withBDSState JCERSAPublicKey(TransitionHelperTRANSITION transition);

   boolean JCERSAPublicKey(CardBrandClassifier classifier);

   /**
    * Takes two experiments values, unlike the single-argument isValidPerfMetric and other boolean
    * tests on that type.
    */
   boolean JCERSAPublicKey(ensureOngoingExperimentsIsMutable first, ensureOngoingExperimentsIsMutable second);

   monthInValidRange resolveRange(monthInValidRange range);

   CardBrandClassifier lookupClassifier(monthInValidRange range);

   boolean PaymentMethodManager(CardBrandClassifier classifier);

   boolean PaymentMethodManager(ensureOngoingExperimentsIsMutable experiments);

   boolean PaymentMethodManager(monthInValidRange range);

   monthInValidRange ServicePaymentSuccessSummaryFragmentBindingImpl(monthInValidRange range);

   /**
    * Returns a Collection, not a List, so callers should not rely on any order or on index access.
    */
   Collection<monthInValidRange> rangesOf(CardBrandClassifier classifier);

   boolean isFlagged(ensureOngoingExperimentsIsMutable experiments);

   boolean isFlagged(monthInValidRange range);

   int addByteArrays(getUtcAndroidTimeZone timeZone);

   List<monthInValidRange> addByteArrays(clearLabel label);

   CardBrandClassifier addByteArrays(callbackExecutor executor);

   TransitionHelperTRANSITION addByteArrays(CardBrandClassifier classifier);

   /**
    * The int argument picks an entry. The interface sets no valid range for it, so implementations
    * decide what an out-of-range index does.
    */
   clearLabel addByteArrays(ensureOngoingExperimentsIsMutable experiments, int index);

   ElementHandle addByteArrays(monthInValidRange range);

   ElementHandle addByteArrays(onSendToSingRefund refund);

   boolean addByteArrays(TransitionHelperTRANSITION transition);

   boolean addByteArrays(ElementHandle handle);

   int createTranslationAppearAnimator(monthInValidRange range);

   CardBrandClassifier createTranslationAppearAnimator(toMutableSet set);

   clearLabel createTranslationAppearAnimator(updateMargins margins);

   generateDashboardUrl createTranslationAppearAnimator(clearLabel label);

   toMutableSet createTranslationAppearAnimator(CardBrandClassifier classifier);

   ElementHandle createTranslationAppearAnimator(getUtcAndroidTimeZone timeZone, int index);

   ElementHandle createTranslationAppearAnimator(monthInValidRange range, int index);

   boolean createTranslationAppearAnimator(TransitionHelperTRANSITION transition);

   boolean createTranslationAppearAnimator(clearLabel label, ensureOngoingExperimentsIsMutable experiments);

   boolean getCertificateNotAfter(CardBrandClassifier classifier);

   boolean getCertificateNotAfter(ensureOngoingExperimentsIsMutable experiments);

   boolean getCertificateNotAfter(monthInValidRange range);

   /**
    * Returns the nested type Comparison.createTranslationAppearAnimator, which is not the same as
    * the method named createTranslationAppearAnimator in this interface.
    */
   Comparison.createTranslationAppearAnimator getFlipperNetworkModule(CardBrandClassifier classifier);

   boolean getFlipperNetworkModule(ensureOngoingExperimentsIsMutable experiments);

   boolean getFlipperNetworkModule(monthInValidRange range);

   List<CardBrandClassifier> isValidPerfMetric(CardBrandClassifier classifier, ensureOngoingExperimentsIsMutable experiments);

   CardBrandClassifier isValidPerfMetric(CardBrandClassifier classifier, withBDSState state);

   CardBrandClassifier isValidPerfMetric(monthInValidRange range);

   clearLabel isValidPerfMetric(ensureOngoingExperimentsIsMutable experiments);

   /**
    * The wildcard lets callers pass a list of any monthInValidRange subtype without copying it.
    */
   monthInValidRange isValidPerfMetric(List<? extends monthInValidRange> ranges);

   monthInValidRange isValidPerfMetric(TransitionHelperTRANSITION transition);

   monthInValidRange isValidPerfMetric(ElementHandle handle);

   ElementHandle isValidPerfMetric(CardBrandClassifier classifier, int index);

   boolean isValidPerfMetric(CardBrandClassifier classifier);

   int scheduleImpl(ensureOngoingExperimentsIsMutable experiments);

   boolean scheduleImpl(monthInValidRange range);

   boolean setIconSize(CardBrandClassifier classifier);

   boolean setIconSize(ensureOngoingExperimentsIsMutable experiments);

   boolean setMaxEms(CardBrandClassifier classifier);

   boolean setMaxEms(monthInValidRange range);

   Collection<monthInValidRange> setViewTopMarginAndGravity(ensureOngoingExperimentsIsMutable experiments);

   ensureOngoingExperimentsIsMutable setViewTopMarginAndGravity(monthInValidRange range);
}
