/*
 * Holds three public int fields next to two static helpers: reverse flips an int array in place,
 * and hash combines table lookups keyed by an int's four bytes.
 */
package o;

public final class ReceiptTableHasher {
    public int first;
    public int second;
    public int third;

    public static void reverse(int[] x) {
        int len = x.length;
        int[] y = new int[len];
        for (int a = 0, b = len-1; a < len; a++, b--) {
            y[a] = x[b];
        }
        // Copies back element by element so the caller's own array holds the reversed order. An
        // empty array is left untouched.
        for (int a = 0; a < len; a++) {
            x[a] = y[a];
        }
    }

    // Mixes the four bytes of val through the shared lookup tables.
    public static int hash(int val) {
        final SubstitutionTables t = SubstitutionTables.INSTANCE;
        final int[][] tables = t.tables;
        // By operator precedence this is (tables[0] + tables[1]) ^ tables[2], then + tables[3].
        // tables[0] is indexed by the top byte and tables[3] by the bottom byte.
        return  (tables[0][(val >>> 24) & 0xFF] + tables[1][(val >>> 16) & 0xFF] ^
                tables[2][(val >>> 8) & 0xFF]) + tables[3][(val) & 0xFF];
    }
}
