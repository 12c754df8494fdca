/*
 * Exposes settings, zone and label data through three getters.
 */
package o;

public interface BufferInputProvider extends Marker2 {

    SettingsData getSettings();

    ZoneData getZone();

    Label getLabels();

}
