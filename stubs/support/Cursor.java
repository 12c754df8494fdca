package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as Cursor: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class Cursor {
    public int cursor;
    public int index;
    public int length;
}
