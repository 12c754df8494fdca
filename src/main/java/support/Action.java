/*
 * A callback taking no arguments and returning nothing, run through perform.
 */
package support;

public interface Action {
    void perform();
}
