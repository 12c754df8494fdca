package o;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as KeystreamState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class KeystreamState {
    public char current;
    public int position;
}
