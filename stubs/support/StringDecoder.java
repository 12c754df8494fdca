package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as StringDecoder: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class StringDecoder {
    public int base;
    public int count;
    public int current;
    public int dataIndex;
    public int idx;
    public int index;
    public int key;
    public int offset;
    public int pos;
    public int position;
    public int relativePosition;
    public int seed;

    public static char[] decode(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] decodeChars(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] decrypt(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] expand(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] initialize(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] prepare(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] transform(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] unpack(long key, char[] data, int seed) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
