/*
 * Mutable holder for two nullable Integer values, with no behaviour of its own.
 */
package o;

public final class IntegerPair {
    public Integer first;
    public Integer second;
}
