package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as LogBuffer: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class LogBuffer {
    public int counter;
    public char current;
    public int cursor;
    public char previous;
}
