package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as PairDecodeState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class PairDecodeState {
    public int count;
    public char current;
    public int first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int length;
    public int output;
    public int position;
    public int second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int shift;
}
