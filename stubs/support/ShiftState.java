package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as ShiftState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class ShiftState {
    public char current;
    public char first;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int length;
    public int position;
    public int rotation;
    public char second;
    public int secondColumn;
    public int secondRow;
    public int shift;
    public char value;
}
