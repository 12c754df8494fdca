/*
 * Callback with two no-argument notifications, one for a state change and one for clearing the
 * state.
 */
package o;

public interface PaymentStateListener {
    void onStateChanged();

    void onStateCleared();
}
