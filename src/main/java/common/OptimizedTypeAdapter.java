package common;

/**
 * Marks a Gson type adapter written for one class (DeviceInfoTypeAdapter); it declares no members.
 */
public interface OptimizedTypeAdapter {
}
