package common;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as TagCursor: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class TagCursor {
    public int index;
    public int length;
}
