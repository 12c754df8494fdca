package codec;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as KeyIndexCounter: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class KeyIndexCounter {
    public int colA;
    public int colB;
    public int firstChar;
    public int index;
    public int rowA;
    public int rowB;
    public int secondChar;
}
