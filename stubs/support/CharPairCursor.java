package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CharPairCursor: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class CharPairCursor {
    public int index;
    public int position;
}
