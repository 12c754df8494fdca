package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CharShiftState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class CharShiftState {
    public int count;
    public char current;
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int left;
    public int offset;
    public int position;
    public int previous;
    public int right;
    public int rotation;
    public int second;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public int shift;
}
