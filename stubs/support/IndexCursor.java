package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as IndexCursor: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class IndexCursor {
    public int count;
    public int current;
    public int currentChar;
    public int first;
    public int index;
    public int key;
    public int length;
    public int offset;
    public int position;
    public char previous;
    public int second;
    public int seed;
    public int shift;
    public int value;
}
