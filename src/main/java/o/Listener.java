/*
 * Callback given the event name and payload of each dispatched event.
 */
package o;

public interface Listener<T> {
    void onEvent(String eventName, T payload);
}
