package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as DecompressState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class DecompressState {
    public int index;
    public int outChar;
    public int pos;
    public int prevChar;
}
