/*
 * Describes an EntryContainer as a source of kind DEFAULT; toString prints the container followed
 * by the key set of its entries.
 */
package o;

public final class ShadowSource implements SourceDescriptor
{
    private final EntryContainer delegate;
    
    public ShadowSource(final EntryContainer delegate) {
        // toString calls getEntries on the delegate, so it must be present.
        Checks.checkNotNullParameter(delegate, "");
        this.delegate = delegate;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.delegate);
        sb.append(": ");
        sb.append(this.delegate.getEntries().keySet());
        return sb.toString();
    }
    
    @Override
    public final SourceKind getKind() {
        final SourceKind kind = SourceKind.DEFAULT;
        Checks.checkNotNullValue(kind, "");
        return kind;
    }
}
