/*
 * Immutable holder that pairs an enabled flag with an optional Configuration; the one-argument
 * constructor leaves the configuration null.
 */
package o;

import android.content.res.Configuration;

public final class ConfigOverride {
    public final boolean enabled;

    public ConfigOverride(boolean enabled) {
        this.enabled = enabled;
        this.configuration = null;
    }

    public ConfigOverride(boolean enabled, Configuration configuration) {
        this.enabled = enabled;
        this.configuration = configuration;
    }

    private final Configuration configuration;
}
