/*
 * Contract that turns a byte array, read from an offset, into new bytes and may throw
 * GeneralSecurityException.
 */
package o;

import java.security.GeneralSecurityException;

public interface BytesTransformer {
    byte[] transform(byte[] data, int offset) throws GeneralSecurityException;
}
