/*
 * StateHolder implementation with no members of its own.
 */
package o;

public final class CardTransactionImplmTransactionState115WhenMappings implements StateHolder {
}
