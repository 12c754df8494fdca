package o;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as DigraphState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class DigraphState {
    public int firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int secondChar;
    public int secondColumn;
    public int secondRow;
}
