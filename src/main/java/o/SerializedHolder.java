/*
 * Serializable wrapper storing one StoredValue given at construction, with no accessor.
 */
package o;

import java.io.Serializable;

public final class SerializedHolder implements Serializable {
    private static final long serialVersionUID = 1;
    private StoredValue value;

    public SerializedHolder(StoredValue value) {
        this.value = value;
    }
}
