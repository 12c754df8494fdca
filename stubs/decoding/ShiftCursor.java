package decoding;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as ShiftCursor: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class ShiftCursor {
    public int count;
    public char current;
    public int index;
    public int key;
    public int position;
    public int rotation;
    public int seed;
}
