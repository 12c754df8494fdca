package shared;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CursorHolder: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class CursorHolder {
    public int position;
}
