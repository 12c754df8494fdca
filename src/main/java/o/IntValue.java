/*
 * Mutable holder for a single int, read and written directly.
 */
package o;

public final class IntValue {
    public int value;
}
