package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CharIndexState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class CharIndexState {
    public int index;
    public int length;
}
