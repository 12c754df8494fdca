package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as TableDecoderState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class TableDecoderState {
    public char first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int length;
    public int position;
    public char second;
    public int secondColumn;
    public int secondRow;
}
