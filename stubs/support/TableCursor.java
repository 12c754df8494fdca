package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as TableCursor: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class TableCursor {
    public int index;
    public int length;
}
