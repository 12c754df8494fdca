package internal;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as RotatingCipherState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class RotatingCipherState {
    public int index;
    public char value;
}
