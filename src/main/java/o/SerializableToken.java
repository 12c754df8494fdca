/*
 * Empty serializable TokenContract implementation whose serialVersionUID is fixed at 1, keeping
 * its serialized form stable.
 */
package o;

import java.io.Serializable;

public final class SerializableToken implements TokenContract, Serializable {
    private static final long serialVersionUID = 1;
}
