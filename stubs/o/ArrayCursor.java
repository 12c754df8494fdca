package o;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as ArrayCursor: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class ArrayCursor {
    public int current;
    public int index;
    public int length;
    public int position;
    public int previous;
    public int seed;
}
