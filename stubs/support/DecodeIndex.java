package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as DecodeIndex: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class DecodeIndex {
    public int first;
    public int index;
    public int length;
    public int position;
    public int second;
    public int value;
}
