package o;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as TextCursor: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class TextCursor {
    public int count;
    public int current;
    public int position;
    public int previous;
}
