package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CharCodecState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class CharCodecState {
    public char carry;
    public int position;
}
