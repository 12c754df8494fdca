package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as IndexState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class IndexState {
    public int count;
    public int current;
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int length;
    public int position;
    public int previous;
    public int result;
    public int second;
    public int secondColumn;
    public int secondRow;
    public int shift;
}
