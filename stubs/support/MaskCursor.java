package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as MaskCursor: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class MaskCursor {
    public int index;
}
