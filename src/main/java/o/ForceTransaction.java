/*
 * Declares a single no-argument callback, forceTransaction, returning nothing.
 */
package o;

public interface ForceTransaction {
    void forceTransaction();
}
