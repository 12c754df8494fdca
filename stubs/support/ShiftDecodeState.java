package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as ShiftDecodeState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class ShiftDecodeState {
    public char current;
    public int index;
    public int key;
    public int length;
    public int rotation;
    public int shift;
}
