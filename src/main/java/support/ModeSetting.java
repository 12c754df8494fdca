/*
 * Serializable mode record pairing a strategy with enabled and locked flags, both starting false;
 * all constructors are private, so only this class can create instances.
 */
package support;

import java.io.Serializable;

public final class ModeSetting implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean enabled;
    private Strategy strategy;
    private boolean locked;

    // One instance per strategy is created at class load and not kept.
    static {
        new ModeSetting(Strategy.HEURISTIC);
        new ModeSetting(Strategy.PROPERTIES);
        new ModeSetting(Strategy.DELEGATING);
        new ModeSetting(Strategy.REQUIRE_MODE);
    }

    /**
     * Stores the strategy and clears both flags; the byte argument is never read.
     */
    private ModeSetting(final Strategy strategy2, final byte unused) {
        this.strategy = strategy2;
        this.enabled = false;
        this.locked = false;
    }

    /**
     * Delegates with a zero byte only to reach the two-argument constructor.
     */
    private ModeSetting(final Strategy strategy2) {
        this(strategy2, (byte) 0);
    }

    public static enum Strategy {
        DELEGATING,
        PROPERTIES,
        HEURISTIC,
        REQUIRE_MODE
    };
}
