/*
 * Mutable holder for two ints, read and written directly.
 */
package o;

public final class IntPair {
    public int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
