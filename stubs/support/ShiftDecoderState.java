package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as ShiftDecoderState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class ShiftDecoderState {
    public char current;
    public int index;
    public char key;
    public int left;
    public int length;
    public int offset;
    public int right;
    public int rotation;
}
