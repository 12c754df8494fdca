/*
 * Marker interface extending BaseListener that declares no members of its own.
 */
package o;

public interface ReceiptListener extends BaseListener {
}
