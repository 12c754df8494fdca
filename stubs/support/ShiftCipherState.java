package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as ShiftCipherState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class ShiftCipherState {
    public char current;
    public int currentChar;
    public int data;
    public int first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int left;
    public int length;
    public int offset;
    public int position;
    public int redirectUrlData;
    public int right;
    public int rotation;
    public int second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public int shift;
    public char sourceChar;
    public char value;
}
