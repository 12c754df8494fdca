package o;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as IndexedDecodeState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class IndexedDecodeState {
    public int index;
    public int length;
}
