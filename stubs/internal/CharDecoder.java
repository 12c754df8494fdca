package internal;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CharDecoder: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 * This copy of support.CharDecoder types offset as long, as the callers that import it from here use them.
 */
public final class CharDecoder {
    public int index;
    public long offset;

    public static char[] expand(long key, char[] data, int seed) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
