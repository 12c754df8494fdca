package o;

import java.io.Serializable;

/**
 * What the merchant's reader session allows a reader model: whether its route is valid and
 * whether it supports the operation (a model the session doesn't list gets neither).
 */
public final class ReaderOutcome implements Serializable {
    public final boolean valid;
    public final boolean supported;

    public ReaderOutcome(boolean valid, boolean supported) {
        this.valid = valid;
        this.supported = supported;
    }
}
