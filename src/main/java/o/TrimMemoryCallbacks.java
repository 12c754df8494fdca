/*
 * Lets callers register and unregister consumers of trim-memory level values.
 */
package o;

public interface TrimMemoryCallbacks {
    void addOnTrimMemoryListener(ValueConsumer<Integer> listener);

    void removeOnTrimMemoryListener(ValueConsumer<Integer> listener);
}
