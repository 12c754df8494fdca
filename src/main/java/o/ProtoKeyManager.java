/*
 * Registers a key manager whose primitive combines a set of AES-CTR-typed primitives into one.
 * Encryption always uses the primary entry and puts its identifier in front. Decryption first
 * splits off a 5-byte prefix and tries the entries stored under it, then tries the entries stored
 * under the raw prefix with the whole ciphertext. It fails only when no candidate succeeds.
 */
package o;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

/**
 * Wraps a {@code PrimitiveSet} of {@code AesCtrKeyType} primitives into a single primitive that
 * prefixes ciphertexts with the identifier of the primary entry.
 */
public class ProtoKeyManager implements KeyManager {
  private static final Logger logger = Logger.getLogger(ProtoKeyManager.class.getName());

  ProtoKeyManager() {}

  @Override
  public final Class<AesCtrKeyType> getPrimitiveClass() {
    return AesCtrKeyType.class;
  }

  @Override
  public final Class<AesCtrKeyType> getKeyClass() {
    return AesCtrKeyType.class;
  }

  /**
   * Registers a new instance with {@code RFC3211WrapEngine}.
   */
  public static void register() throws GeneralSecurityException {
    RFC3211WrapEngine.addByteArrays(new ProtoKeyManager());
  }

  @Override
  public final java.lang.Object createPrimitive(PrimitiveSet keyset)
      throws GeneralSecurityException {
    return new WrappedPrimitive(keyset);
  }

  static final class WrappedPrimitive implements AesCtrKeyType {

    private final PrimitiveSet<AesCtrKeyType> primitiveSet;

    private WrappedPrimitive(PrimitiveSet<AesCtrKeyType> primitiveSet) {
      this.primitiveSet = primitiveSet;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] aad)
        throws GeneralSecurityException {
      byte[][] bytes = new byte[2][];
      byte[] primaryPrefix = primitiveSet.primary.identifier;
      // Copies the primary identifier so the output does not share an array with the set's entry;
      // a null identifier stays null.
      bytes[0] = primaryPrefix == null ? null : Arrays.copyOf(primaryPrefix, primaryPrefix.length);
      bytes[1] = ((AesCtrKeyType) primitiveSet.primary.primitive).encrypt(plaintext, aad);
      byte[] finalbytes = BiometricLoginSavedState.concat(bytes);
      return finalbytes;
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] aad)
        throws GeneralSecurityException {
      // First try the entries whose 5-byte prefix matches, then the entries stored without a prefix.
      if (ciphertext.length > 5) {
        // Example: a 21-byte ciphertext splits into 5 prefix bytes and 16 payload bytes; 5 bytes
        // or fewer skip this branch.
        byte[] currentPrefix = Arrays.copyOfRange(ciphertext, 0, 5);
        byte[] target = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
        // The lookup key pairs the prefix with a zero byte; a missing list becomes empty so the
        // raw fallback still runs.
        List<PrimitiveSet.Entry<AesCtrKeyType>> wrappers =
            primitiveSet.primitives.get(new PrimitiveSet.Prefix(currentPrefix, (byte) 0));
        if (wrappers == null) {
          wrappers = Collections.emptyList();
        }
        for (PrimitiveSet.Entry<AesCtrKeyType> wrapper : wrappers) {
          try {
            // The first entry that decrypts without error wins; each failure is logged and the
            // next entry is tried.
            return ((AesCtrKeyType) wrapper.primitive).decrypt(target, aad);
          } catch (GeneralSecurityException e) {
            logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
          }
        }
      }
      // Raw entries get the full ciphertext, including leading bytes that matched no working
      // prefixed key.
      List<PrimitiveSet.Entry<AesCtrKeyType>> wrappers =
          primitiveSet.primitives.get(new PrimitiveSet.Prefix(KeyPrefixes.RAW_PREFIX, (byte) 0));
      if (wrappers == null) {
        wrappers = Collections.emptyList();
      }
      for (PrimitiveSet.Entry<AesCtrKeyType> wrapper : wrappers) {
        try {
          return ((AesCtrKeyType) wrapper.primitive).decrypt(ciphertext, aad);
        } catch (GeneralSecurityException e) {
          continue;
        }
      }

      // Reached when every candidate in both groups failed or none existed.
      throw new GeneralSecurityException("decryption failed");
    }
  }
}
