/*
 * Callback with a single method for reacting to a back press.
 */
package o;

public interface BackPressListener {
    void onBackPressed();
}
