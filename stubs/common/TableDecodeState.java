package common;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as TableDecodeState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class TableDecodeState {
    public int count;
    public char current;
    public int index;
    public int length;
    public char outChar;
    public int position;
    public char prevChar;
    public int previous;
    public int tableIndex;
}
