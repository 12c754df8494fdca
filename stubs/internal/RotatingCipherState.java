package internal;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as RotatingCipherState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class RotatingCipherState {
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int left;
    public int length;
    public int offset;
    public int position;
    public int right;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public char value;
}
