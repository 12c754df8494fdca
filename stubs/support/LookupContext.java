package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as LookupContext: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class LookupContext {
    public int firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int length;
    public int secondChar;
    public int secondColumn;
    public int secondRow;
}
