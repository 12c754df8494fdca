package runtime;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as IntRef: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class IntRef {
    public int index;
}
