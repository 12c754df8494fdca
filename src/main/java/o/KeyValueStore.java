/*
 * Contract for storing and fetching any object under a getFilterBytes key.
 */
package o;

public interface KeyValueStore {
    java.lang.Object get(getFilterBytes bannerToken);

    void put(getFilterBytes bannerToken, java.lang.Object obj);
}
