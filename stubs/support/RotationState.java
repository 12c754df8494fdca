package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as RotationState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class RotationState {
    public int current;
    public int index;
    public int rotation;
    public int value;
}
