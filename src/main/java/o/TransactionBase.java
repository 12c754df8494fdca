/*
 * Abstract base class with a protected no-argument constructor and a nested Listener interface
 * that has no members.
 */
package o;

public abstract class TransactionBase {
    public interface Listener {
    }

    protected TransactionBase() {
    }
}
