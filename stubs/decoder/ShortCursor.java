package decoder;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as ShortCursor: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class ShortCursor {
    public int count;
    public int current;
    public int index;
    public int previous;
}
