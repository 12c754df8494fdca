package internal;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as XorDecoderState: public fields that their
 * decode loops step through, and a no-argument constructor.
 * This copy of support.XorDecoderState types key as char, as the callers that import it from here use them.
 */
public final class XorDecoderState {
    public int index;
    public char key;
}
