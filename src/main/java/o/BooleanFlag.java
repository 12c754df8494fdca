/*
 * Serializable holder for one boolean that cannot change after construction.
 */
package o;

import java.io.Serializable;

public final class BooleanFlag implements Serializable {
    public final boolean value;

    public BooleanFlag(boolean value) {
        this.value = value;
    }
}
