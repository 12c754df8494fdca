/*
 * Declares byte-array encrypt and decrypt operations that take associated data and may throw
 * GeneralSecurityException.
 */
package o;

import java.security.GeneralSecurityException;

public interface AesCtrKeyType {
    byte[] decrypt(byte[] data, byte[] associatedData) throws GeneralSecurityException;

    byte[] encrypt(byte[] data, byte[] associatedData) throws GeneralSecurityException;
}
