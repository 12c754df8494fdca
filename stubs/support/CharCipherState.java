package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CharCipherState: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class CharCipherState {
    public int count;
    public char current;
    public char currentChar;
    public char currentKey;
    public int data;
    public int index;
    public int key;
    public int left;
    public int offset;
    public int position;
    public char previous;
    public int redirectUrlData;
    public int right;
    public int rotation;
    public int seed;
    public int shift;
    public int size;
    public char value;

    public static char[] decode(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] decrypt(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] initialize(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] prepare(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] prepareChars(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] unpack(long key, char[] data, int seed) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
