/*
 * Declares a cipher over byte arrays whose encrypt and decrypt also take additional bytes.
 */
package o;

import java.security.GeneralSecurityException;

public interface ByteCipher {
    byte[] decrypt(byte[] input, byte[] additional) throws GeneralSecurityException;

    byte[] encrypt(byte[] input, byte[] additional) throws GeneralSecurityException;
}
