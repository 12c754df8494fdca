package decoder;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as IndexDecodeState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class IndexDecodeState {
    public int index;
    public int length;
}
