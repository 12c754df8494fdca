/*
 * Interface whose single method supplies an FF3 value on each call.
 */
package o;

public interface DeviceSource {
    FF3 get();
}
