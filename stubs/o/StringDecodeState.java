package o;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as StringDecodeState: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class StringDecodeState {
    public int count;
    public int counter;
    public char current;
    public char feedback;
    public char first;
    public int index;
    public int key;
    public int left;
    public int length;
    public int offset;
    public int position;
    public char previous;
    public int right;
    public int rotation;
    public int shift;

    public static char[] prepare(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] prepareChars(long key, char[] data, int seed) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
