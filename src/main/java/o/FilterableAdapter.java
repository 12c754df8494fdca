/*
 * Forwards each overridden query unchanged to a wrapped delegate, and passes the field type to the
 * superclass. The constructor rejects a null delegate and one whose setMaxEms returns false. The
 * non-final forwards may be overridden by subclasses, while getDelegate and
 * FlowableBufferPublisherBufferExactSubscriber stay fixed.
 */
package o;

import org.joda.time.DateTimeFieldType;

public abstract class FilterableAdapter extends DHDomainParameters
{
    private final getEnabledCipherSuites delegate;
    
    /**
     * The superclass constructor runs first, then both checks run before the delegate is stored. A
     * failed check throws IllegalArgumentException, so no instance without a valid delegate is
     * ever returned.
     */
    public FilterableAdapter(final getEnabledCipherSuites delegate, final DateTimeFieldType dateTimeFieldType) {
        super(dateTimeFieldType);
        if (delegate == null) {
            throw new IllegalArgumentException("The field must not be null");
        }
        if (!delegate.setMaxEms()) {
            throw new IllegalArgumentException("The field must be supported");
        }
        this.delegate = delegate;
    }
    
    public final getEnabledCipherSuites getDelegate() {
        return this.delegate;
    }
    
    @Override
    public final boolean FlowableBufferPublisherBufferExactSubscriber() {
        return this.delegate.FlowableBufferPublisherBufferExactSubscriber();
    }
    
    @Override
    public int addByteArrays(final long n) {
        return this.delegate.addByteArrays(n);
    }
    
    @Override
    public long isValidPerfMetric(final long n, final int n2) {
        return this.delegate.isValidPerfMetric(n, n2);
    }
    
    @Override
    public ReceiptSentEvent JCERSAPublicKey() {
        return this.delegate.JCERSAPublicKey();
    }
    
    @Override
    public ReceiptSentEvent getCertificateNotAfter() {
        return this.delegate.getCertificateNotAfter();
    }
    
    @Override
    public int CipherOutputStream() {
        return this.delegate.CipherOutputStream();
    }
    
    @Override
    public int isValidPerfMetric() {
        return this.delegate.isValidPerfMetric();
    }
    
    @Override
    public long setIconSize(final long n) {
        return this.delegate.setIconSize(n);
    }
}
