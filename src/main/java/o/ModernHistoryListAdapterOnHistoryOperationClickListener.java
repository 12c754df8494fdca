/*
 * Base converter whose default methods delegate to AttestationDecider and whose text names the
 * supported type.
 */
package o;

public abstract class ModernHistoryListAdapterOnHistoryOperationClickListener implements Converter {
    protected ModernHistoryListAdapterOnHistoryOperationClickListener() {
    }

    public long getLong(java.lang.Object value, TypeKey typeKey) {
        return AttestationDecider.defaultLong();
    }

    public TypeKey convert(java.lang.Object value, TypeKey typeKey) {
        // The incoming value and type key are ignored, and resolution always starts from null.
        return AttestationDecider.resolve((TypeKey) null);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Converter[");
        // getSupportedType is called twice here, and a null type prints as the word null.
        sb.append(getSupportedType() == null ? "null" : getSupportedType().getName());
        sb.append("]");
        return sb.toString();
    }
}
