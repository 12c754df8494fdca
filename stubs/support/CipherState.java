package support;

/**
 * Stand-in for the obfuscator's decoder state that its callers know as CipherState: public fields that their
 * decode loops step through, and a no-argument constructor. Its static decode steps decode nothing and
 * throw, since the string is hidden.
 */
public final class CipherState {
    public char carry;
    public int charA;
    public int charB;
    public int count;
    public int counter;
    public char current;
    public char currentChar;
    public int currentKey;
    public int cursor;
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int i;
    public int index;
    public int key;
    public int keyA;
    public int keyB;
    public char keyChar;
    public int keyIndex;
    public char keyOutput;
    public int l;
    public char lastChar;
    public char lastValue;
    public int left;
    public int length;
    public int mixA;
    public int mixB;
    public char mixedChar;
    public int offset;
    public int offsetA;
    public int offsetB;
    public char output;
    public int position;
    public char previous;
    public int r;
    public int right;
    public int rotation;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int seed;
    public int shift;
    public int signInfo;
    public int stateValue;
    public int value;

    public static char[] decode(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] decrypt(long key, char[] data, int seed) {
        throw hidden();
    }

    public static char[] expand(long key, char[] data, int seed) {
        throw hidden();
    }

    public static int expandKey(int[] keys) {
        throw hidden();
    }

    public static int feistel(int value) {
        throw hidden();
    }

    public static int flipKeys(int[] keys) {
        throw hidden();
    }

    public static int mix(int value) {
        throw hidden();
    }

    public static int mixHalf(int value) {
        throw hidden();
    }

    public static int mixKeys(int[] keys) {
        throw hidden();
    }

    public static int mixRound(int value) {
        throw hidden();
    }

    public static int permuteKey(int[] keys) {
        throw hidden();
    }

    public static int permuteKeys(int[] keys) {
        throw hidden();
    }

    public static int permuteSchedule(int[] keys) {
        throw hidden();
    }

    public static char[] prepare(long key, char[] data, int seed) {
        throw hidden();
    }

    public static int prepareKeys(int[] keys) {
        throw hidden();
    }

    public static int reorderKey(int[] keys) {
        throw hidden();
    }

    public static int reorderKeys(int[] keys) {
        throw hidden();
    }

    public static int reverseKey(int[] keys) {
        throw hidden();
    }

    public static int reverseKeys(int[] keys) {
        throw hidden();
    }

    public static int reverseSchedule(int[] keys) {
        throw hidden();
    }

    public static int reverseSubkeys(int[] keys) {
        throw hidden();
    }

    public static int rotateKey(int[] keys) {
        throw hidden();
    }

    public static int round(int value) {
        throw hidden();
    }

    public static int roundFunction(int value) {
        throw hidden();
    }

    public static int roundValue(int value) {
        throw hidden();
    }

    public static int schedule(int[] keys) {
        throw hidden();
    }

    public static int shuffleKeys(int[] keys) {
        throw hidden();
    }

    public static int substitute(int value) {
        throw hidden();
    }

    public static int swapKeys(int[] keys) {
        throw hidden();
    }

    public static int toggleKeyOrder(int[] keys) {
        throw hidden();
    }

    public static char[] transform(long key, char[] data, int seed) {
        throw hidden();
    }

    public static int transformKeys(int[] keys) {
        throw hidden();
    }

    public static int transformSchedule(int[] keys) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
