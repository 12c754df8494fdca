/*
 * Abstract contract with no state or logic of its own. Most members are no-argument accessors
 * returning getEnabledCipherSuites or ReceiptSentEvent values, alongside a DateTimeZone accessor.
 * Two methods return another generateKey, one of them built from a given DateTimeZone, so
 * implementations can produce zone-specific variants. The addByteArrays overloads combine four or
 * seven ints into a long, and createTranslationAppearAnimator combines a mul0xd with a long into a
 * long; the meaning of every argument and result is left to subclasses.
 */
package o;

import org.joda.time.DateTimeZone;

public abstract class generateKey {

    public abstract DateTimeZone BankAccountInfoViewModelCompanion();

    public abstract ReceiptSentEvent updateHead();

    public abstract getEnabledCipherSuites isOngoing();

    public abstract ReceiptSentEvent EndlessRecyclerViewScrollListener();

    public abstract ReceiptSentEvent GOST28147Mappings();

    /**
     * Produces a generateKey for the given zone; the signature doesn't say whether the current
     * instance may be returned.
     */
    public abstract generateKey CipherOutputStream(DateTimeZone dateTimeZone);

    public abstract ReceiptSentEvent FlowKt__LimitKttake21();

    public abstract getEnabledCipherSuites setViewTopMarginAndGravity();

    public abstract generateKey createInstanceIdFrom();

    public abstract getEnabledCipherSuites isValidPerfMetric();

    public abstract ReceiptSentEvent FlowableBufferPublisherBufferExactSubscriber();

    public abstract getEnabledCipherSuites setIconSize();

    public abstract getEnabledCipherSuites scheduleImpl();

    public abstract getEnabledCipherSuites OptionalProviderExternalSyntheticLambda1();

    public abstract getEnabledCipherSuites printStackTrace();

    public abstract getEnabledCipherSuites getOldValueBytes();

    public abstract getEnabledCipherSuites ApiBaseClientBuilder();

    public abstract getEnabledCipherSuites access43200();

    public abstract getEnabledCipherSuites CipherOutputStream();

    public abstract getEnabledCipherSuites getCertificateNotAfter();

    public abstract getEnabledCipherSuites fillBlockWithXor();

    public abstract ReceiptSentEvent OptionalProviderExternalSyntheticLambda0();

    public abstract getEnabledCipherSuites OptionalProviderExternalSyntheticLambda2();

    public abstract getEnabledCipherSuites PaymentMethodManager();

    public abstract getEnabledCipherSuites ServicePaymentSuccessSummaryFragmentBindingImpl();

    public abstract getEnabledCipherSuites setAudioSessionId();

    public abstract ReceiptSentEvent BCC();

    public abstract ReceiptSentEvent addByteArrays();

    public abstract ReceiptSentEvent setChildrenDrawingCacheEnabled();

    public abstract getEnabledCipherSuites JCERSAPublicKey();

    public abstract getEnabledCipherSuites createTranslationAppearAnimator();

    public abstract getEnabledCipherSuites getFlipperNetworkModule();

    public abstract getEnabledCipherSuites RefundSerializer();

    public abstract getEnabledCipherSuites getCacheHit();

    public abstract ReceiptSentEvent setMaxEms();

    /**
     * Four ints in, one long out; the order and meaning of the arguments are set by the
     * implementation.
     */
    public abstract long addByteArrays(int n, int n2, int n3, int n4);

    public abstract long addByteArrays(int n, int n2, int n3, int n4, int n5, int n6, int n7);

    /**
     * Takes a mul0xd with a starting long and returns a new long; how the two combine is up to
     * subclasses.
     */
    public abstract long createTranslationAppearAnimator(mul0xd mul0xd, long l);

    public abstract getEnabledCipherSuites getEndY();

    public abstract ReceiptSentEvent getEndX();

    public abstract ReceiptSentEvent isLayoutRequested();
}
