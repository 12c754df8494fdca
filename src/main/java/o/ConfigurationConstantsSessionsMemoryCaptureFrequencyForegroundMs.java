/*
 * Abstract TypedAsync over Object that forwards the class, plus a zero byte, to the superclass.
 */
package o;

public abstract class ConfigurationConstantsSessionsMemoryCaptureFrequencyForegroundMs extends TypedAsync<java.lang.Object> {
    public ConfigurationConstantsSessionsMemoryCaptureFrequencyForegroundMs(final Class<?> cls) {
        super(cls, (byte) 0);
    }
}
