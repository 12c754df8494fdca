package internal;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as DecodeState: public fields that their
 * decode loops step through, and a no-argument constructor.
 * This copy of support.DecodeState types previous as int, as the callers that import it from here use them.
 */
public final class DecodeState {
    public int counter;
    public char current;
    public int cursor;
    public char decoded;
    public int position;
    public int previous;
}
