package decoding;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as ChainCursor: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class ChainCursor {
    public int count;
    public char current;
    public int position;
    public char previous;
}
