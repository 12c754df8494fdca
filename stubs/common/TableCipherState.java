package common;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as TableCipherState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class TableCipherState {
    public char current;
    public int first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int length;
    public int position;
    public char previous;
    public int second;
    public int secondColumn;
    public int secondRow;
}
