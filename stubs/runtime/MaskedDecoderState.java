package runtime;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as MaskedDecoderState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class MaskedDecoderState {
    public int index;
}
