/*
 * Static byte-array helpers for comparison, XOR and concatenation, with no shared state, so the
 * methods can be called in any order. The XOR and concatenation methods check sizes before
 * touching any data, so bad arguments fail with an exception instead of producing a partial
 * result.
 */
package o;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public final class BiometricLoginSavedState {
    // Constant-time comparison: every byte is examined regardless of where a mismatch occurs.
    public static final boolean isEqual(byte[] a, byte[] b) {
        // If either side is null the result is false, so two nulls do not compare equal.
        if (a == null || b == null) {
            return false;
        }
        // Only the contents are scanned in full; a length mismatch returns early.
        if (a.length != b.length) {
            return false;
        }
        int result = 0;
        for (int i = 0; i < a.length; i++) {
            // Any differing bit stays set; e.g. 0x0F vs 0x0E leaves 0x01, so the result is false.
            result |= a[i] ^ b[i];
        }
        return result == 0;
    }

    public static final byte[] xor(byte[] x, int offsetX, byte[] y, int offsetY, int len) {
        // Subtracting len from the length, instead of adding it to the offset, avoids int
        // overflow; e.g. length 8, len 5, offsetX 4 gives 3 < 4 and throws.
        if (len < 0 || x.length - len < offsetX || y.length - len < offsetY) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        byte[] output = new byte[len];
        for (int i = 0; i < len; i++) {
            output[i] = (byte) (x[i + offsetX] ^ y[i + offsetY]);
        }
        return output;
    }

    public static final void xorBuffers(ByteBuffer output, ByteBuffer x, ByteBuffer y, int bytes) {
        if (bytes < 0 || x.remaining() < bytes || y.remaining() < bytes || output.remaining() < bytes) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        for (int i = 0; i < bytes; i++) {
            // Relative get and put advance all three buffers' positions by bytes.
            output.put((byte) (x.get() ^ y.get()));
        }
    }

    public static byte[] concat(byte[]... chunks) throws GeneralSecurityException {
        int length = 0;
        for (byte[] chunk : chunks) {
            // The sum is checked before adding, so it never wraps past Integer.MAX_VALUE.
            if (length <= Integer.MAX_VALUE - chunk.length) {
                length += chunk.length;
            } else {
                throw new GeneralSecurityException("exceeded size limit");
            }
        }
        byte[] res = new byte[length];
        int pos = 0;
        for (byte[] chunk2 : chunks) {
            System.arraycopy(chunk2, 0, res, pos, chunk2.length);
            pos += chunk2.length;
        }
        return res;
    }
}
