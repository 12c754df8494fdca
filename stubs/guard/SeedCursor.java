package guard;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as SeedCursor: public fields that their
 * decode loops step through, and a no-argument constructor.
 */
public final class SeedCursor {
    public int current;
    public int index;
    public int length;
    public int position;
    public int previous;
    public int seed;
}
