package decoding;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as DeltaDecoderState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class DeltaDecoderState {
    public int count;
    public int current;
    public int position;
    public int previous;
}
