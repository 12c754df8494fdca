package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as RetryState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class RetryState {
    public char current;
    public int index;
    public char keyChar;
    public int lastValue;
    public int length;
    public int position;
    public char value;
}
