package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as DecryptCursor: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class DecryptCursor {
    public char currentChar;
    public int index;
    public int length;
    public int position;
}
