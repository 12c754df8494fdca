package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as Chain: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class Chain {
    public int index;
    public int length;
}
