/*
 * Holds one shared instance whose own behavior is reporting InetAddressValue.class from
 * handledType().
 */
package o;

/* Stateless singleton that reports InetAddressValue as its handled type. */
final class InetAddressClassHolder extends ModernHistoryListAdapterOnHistoryOperationClickListener
        implements SubsidiaryAccountGsonAdapterDeclarationsSubsidiaryAccountDeserializer,
        ObservableReplayMulticastReplay, PhotoViewAttacher {

    static final InetAddressClassHolder INSTANCE = new InetAddressClassHolder();

    /**
     * The class is final, so this constructor is reachable only from package o, where further
     * instances beyond INSTANCE could be made.
     */
    protected InetAddressClassHolder() {
    }

    @Override
    public final Class<?> handledType() {
        return InetAddressValue.class;
    }
}
