package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CharPairState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class CharPairState {
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int length;
    public int position;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
}
