/*
 * IdKey that wraps a long, prints it as a decimal string, and resolves its FieldType from the
 * context's state.
 */
package o;

public final class UnsignedLongValue extends IdKey<Long> {
    public UnsignedLongValue(long value) {
        super(Long.valueOf(value));
    }

    @Override
    public final String toString() {
        return (((Number) this.getValue()).longValue()) + "";
    }

    @Override // o.IdKey
    public final FieldType createType(MessageContext context) {
        FieldType ft = null;
        Diagnostics.record(context, "");
        StateHolder r = StateRegistry.lookup(context, StateKeys.Kind.STATE);
        if (r != null) {
            ft = (FieldType) r.getState();
        }

        // Falls back to a type built from NOT_FOUND_UNSIGNED_TYPE when no state holder exists or
        // its state is null.
        return ft == null ? (FieldType) FieldTypes.create(TypeConstants.NOT_FOUND_UNSIGNED_TYPE, "ULong") : ft;
    }
}
