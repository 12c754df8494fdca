/*
 * Immutable pairing of an enabled flag with an optional Android Configuration.
 */
package o;

public final class ScreenConfig {

    private final android.content.res.Configuration configuration;
    public final boolean enabled;

    /**
     * Leaves configuration null; only the two-argument constructor sets it.
     */
    public ScreenConfig(boolean enabled) {
        this.enabled = enabled;
        this.configuration = null;
    }

    public ScreenConfig(boolean enabled, android.content.res.Configuration configuration) {
        this.enabled = enabled;
        this.configuration = configuration;
    }
}
