/*
 * Exposes a Settings2 instance through its single getter.
 */
package o;

public interface SettingsProvider {

    public abstract Settings2 getSettings();
}
