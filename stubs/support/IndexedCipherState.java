package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as IndexedCipherState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class IndexedCipherState {
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int key;
    public int offset;
    public int position;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int seed;
}
