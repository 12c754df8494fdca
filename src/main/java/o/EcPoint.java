/*
 * Wraps a key with its encoded string form, computed once at construction; that string alone
 * drives encode, toString, equality and hashing.
 */
package o;

public final class EcPoint implements Encodable {
    public final String encoded;
    private final Key<?> source;

    @Override
    public final String encode() {
        return this.encoded;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("q:'");
        sb.append(this.encoded);
        sb.append('\'');
        return sb.toString();
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        // Needs an exact class match, not instanceof, and compares only encoded, so points built
        // from different key objects with the same encoding are equal.
        if (obj != null && getClass() == obj.getClass()) {
            EcPoint ecPoint = (EcPoint) obj;
            if (!Checks.equal(this.encoded, ecPoint.encoded)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.encoded.hashCode();
    }

    public EcPoint(Key<?> key) {
        Checks.checkNotNull(key, "");
        this.source = key;
        this.encoded = Encoder.encode(key);
    }
}
