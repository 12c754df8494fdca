package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as LabelState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class LabelState {
    public int count;
    public char current;
    public int offset;
    public char previous;
}
