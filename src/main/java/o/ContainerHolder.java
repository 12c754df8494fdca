/*
 * Serializable singleton of a setMinAndMaxProgress subclass, built once around a new
 * onAllReferencesReleasedFromContainer; the private constructor blocks other instances.
 */
package o;

import java.io.Serializable;

public final class ContainerHolder extends setMinAndMaxProgress implements Serializable {
    private static final long serialVersionUID = 1;
    public static final ContainerHolder INSTANCE = new ContainerHolder(new onAllReferencesReleasedFromContainer());

    private ContainerHolder(onAllReferencesReleasedFromContainer container) {
        super(container);
    }
}
