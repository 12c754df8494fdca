package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as ShuffleCursor: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class ShuffleCursor {
    public char carry;
    public int count;
    public int current;
    public int index;
    public int key;
    public int position;
    public int previous;
    public int value;
}
