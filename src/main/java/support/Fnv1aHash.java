/*
 * XORs each char into a 64-bit state, then multiplies by a fixed constant, with overflow wrapping;
 * a null key hashes to 0.
 */
package support;

public final class Fnv1aHash {
    public static long hash(CharSequence key) {
        if (key == null) {
            return 0L;
        }
        long h = -3750763034362895579L;
        int len = key.length();
        for (int i = 0; i < len; i++) {
            h = (h ^ key.charAt(i)) * 1099511628211L;
        }
        return h;
    }
}
