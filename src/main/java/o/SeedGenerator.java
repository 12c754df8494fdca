package o;

public final class SeedGenerator {
    // Builds a four-word state from the two ints, expanding the first word with a multiplier.
    static long[] seed(int hidx, int lidx) {
        long a0;
        // The first ints fills the high 32 bits and the second the low 32; masking stops sign
        // extension.
        a0 = (((long) hidx & 0xffffffffL) << 32) | ((long) lidx & 0xffffffffL);
        long[] state = new long[4];
        state[0] = a0;
        int size = state.length;
        for (int i = 1; i < size; i++) {
            // The arithmetic shift copies the sign bit, and the long multiply wraps on overflow.
            state[i] = 1812433253L * (state[i - 1] ^ (state[i - 1] >> 30)) + i;
        }
        return state;
    }
}
