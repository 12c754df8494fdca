package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as ShiftState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class ShiftState {
    public char current;
    public int index;
    public int rotation;
    public int shift;
    public char value;
}
