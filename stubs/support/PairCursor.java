package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as PairCursor: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class PairCursor {
    public int count;
    public char current;
    public char first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int offset;
    public int position;
    public char previous;
    public char second;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public int value;
}
