/*
 * Serializable value holding a names array and an array of TypeInfo entries, with a shared empty
 * instance. Equality compares only the TypeInfo entries in order, and the hash is fixed. toString
 * renders the entries as an angle-bracketed signature list, and deserialization collapses
 * instances without names onto the shared empty one.
 */
package o;

import java.io.Serializable;

public final class SendReceiptGsonAdapterDeclarations implements Serializable {
    private static final SendReceiptGsonAdapterDeclarations EMPTY = new SendReceiptGsonAdapterDeclarations(new String[0], new TypeInfo[0]);
    private static final long serialVersionUID = 1;
    private final String[] names;
    private final String[] secondaryNames;
    final TypeInfo[] indexes;
    private final int hash;

    /**
     * The hash field is always set to 1 and secondaryNames to null, whatever arrays are passed.
     */
    private SendReceiptGsonAdapterDeclarations(String[] names, TypeInfo[] types) {
        this.names = names;
        this.indexes = types;
        int hash = names.length;
        int len = types.length;

        hash = types.length;

        this.secondaryNames = null;
        this.hash = 1;
    }

    public static SendReceiptGsonAdapterDeclarations empty() {
        return EMPTY;
    }

    protected final java.lang.Object readResolve() {
        String[] names = this.names;
        // A deserialized copy whose names array is null or empty is replaced by EMPTY, so such
        // copies resolve to the shared instance.
        return (names == null || names.length == 0) ? EMPTY : this;
    }

    public final String toString() {
        if (this.indexes.length == 0) {
            return "<>";
        }
        StringBuilder result = new StringBuilder();
        result.append('<');
        int len = this.indexes.length;

        // Each entry writes its signature into its own builder, so for two entries A and B the
        // result is <A,B>.
        for (int i = 0; i < len; i++) {
            if (i > 0) {
                result.append(',');
            }

            TypeInfo type = this.indexes[i];
            StringBuilder sb = new StringBuilder(40);
            type.appendSignature(sb);
            result.append(sb.toString());
        }

        result.append('>');
        return result.toString();
    }

    /**
     * A constant hash stays consistent with equals, since equal instances always share it.
     */
    public final int hashCode() {
        return this.hash;
    }

    public final boolean equals(java.lang.Object o) {
        if (o == this) {
            return true;
        } else if (!ReaderDetailsFragmentArgs.isOfClass(o, this.getClass())) {
            return false;
        } else {
            SendReceiptGsonAdapterDeclarations other =
                    (SendReceiptGsonAdapterDeclarations) o;

            int length = this.indexes.length;
            if (length != other.indexes.length) {
                return false;
            } else {
                for (int i = 0; i < length; i++) {
                    if (!other.indexes[i].equals(this.indexes[i])) {
                        return false;
                    }
                }
                return true;
            }
        }
    }
}
