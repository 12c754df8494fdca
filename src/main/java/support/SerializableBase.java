/*
 * Abstract Serializable base with a fixed serialization version of 2.
 */
package support;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {

    private static final long serialVersionUID = 2;

    public SerializableBase() {
    }
}
