package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CharShiftState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class CharShiftState {
    public char current;
    public int index;
    public int offset;
    public int rotation;
    public int seed;
    public int shift;
}
