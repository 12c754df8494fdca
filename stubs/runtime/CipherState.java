package runtime;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CipherState: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 * This copy of support.CipherState types value as char, as the callers that import it from here use them.
 */
public final class CipherState {
    public int count;
    public int counter;
    public char current;
    public int cursor;
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int i;
    public int index;
    public int key;
    public char keyChar;
    public int left;
    public int length;
    public int offset;
    public char output;
    public int position;
    public char previous;
    public int rotation;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public int shift;
    public char value;

    public static char[] decode(long key, char[] data, int seed) {
        throw hidden();
    }

    public static int round(int value) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
