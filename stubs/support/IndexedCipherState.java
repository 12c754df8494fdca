package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as IndexedCipherState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class IndexedCipherState {
    public int index;
    public int key;
    public int seed;
}
