package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as ChunkState: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class ChunkState {
    public int index;
    public int keyChar;
    public int value;
}
