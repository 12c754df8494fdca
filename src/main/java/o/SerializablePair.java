/*
 * Pair that also implements Serializable and checks at construction that both of its values can be
 * serialised.
 */
package o;

import java.io.Serializable;

public class SerializablePair<F, S> extends ValuePair<F, S> implements Serializable {
    public SerializablePair(F f, S s) {
        super(f, s);
        // Null values are allowed. Any non-null value that does not implement Serializable throws
        // IllegalArgumentException.
        if (f != null && !(f instanceof Serializable) || s != null && !(s instanceof Serializable)) {
            throw new IllegalArgumentException("You must use Serializable objects");
        }
    }
}
