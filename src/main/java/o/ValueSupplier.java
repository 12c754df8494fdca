/*
 * Adds a no-argument getValue accessor to SupplierBase.
 */
package o;

public interface ValueSupplier extends SupplierBase {
    Object getValue();
}
