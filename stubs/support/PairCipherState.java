package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as PairCipherState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class PairCipherState {
    public int column1;
    public int column2;
    public int count;
    public char current;
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int left;
    public int length;
    public int offset;
    public int position;
    public char previous;
    public int right;
    public int rotation;
    public int row1;
    public int row2;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public int value;
}
