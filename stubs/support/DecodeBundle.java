package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as DecodeBundle: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class DecodeBundle {
    public char current;
    public int currentChar;
    public int index;
    public int shift;
}
