package internal;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as DecryptionState: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 * This copy of support.DecryptionState types key as char, as the callers that import it from here use them.
 */
public final class DecryptionState {
    public int current;
    public char currentChar;
    public int index;
    public char key;
    public char keyChar;
    public int keyIndex;
    public int offset;
    public int position;
    public int rotation;
    public int seed;

    public static char[] prepare(long key, char[] data, int seed) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
