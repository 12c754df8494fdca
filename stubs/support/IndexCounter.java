package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as IndexCounter: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class IndexCounter {
    public int index;
}
