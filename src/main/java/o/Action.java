/*
 * Callback with one method, perform, which takes no arguments and returns nothing.
 */
package o;

public interface Action {
    void perform();
}
