/*
 * Hands out random byte arrays from one SecureRandom per thread, so threads never share a
 * generator.
 */
package app;

import java.security.SecureRandom;

public final class RandomBytes {
    private static final ThreadLocal<SecureRandom> secureRandom = new ThreadLocal<SecureRandom>() {
        @Override
        protected final SecureRandom initialValue() {
            SecureRandom random = new SecureRandom();
            // Draws once before the generator is handed out.
            random.nextLong();
            return random;
        }
    };

    public static byte[] randomBytes(int length) {
        // A length of zero gives an empty array, and a negative length throws
        // NegativeArraySizeException.
        byte[] bytes = new byte[length];
        secureRandom.get().nextBytes(bytes);
        return bytes;
    }
}
