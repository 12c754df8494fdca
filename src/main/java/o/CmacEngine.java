/*
 * Declares subkey derivation from a key and IV, and single-block encryption.
 */
package o;

import java.security.GeneralSecurityException;

public interface CmacEngine {
    void deriveSubkeys(byte[] key, byte[] iv ) throws GeneralSecurityException;

    byte[] encryptBlock(byte[] block) throws GeneralSecurityException;
}
