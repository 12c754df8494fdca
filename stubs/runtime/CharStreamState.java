package runtime;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CharStreamState: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class CharStreamState {
    public int index;
    public int offset;
    public int position;
    public int seed;

    public static char[] expand(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] prepare(long key, char[] data, int seed) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
