package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as TeaCipherState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class TeaCipherState {
    public int index;
}
