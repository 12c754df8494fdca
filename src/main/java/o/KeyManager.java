package o;

import com.google.crypto.tink.PrimitiveSet;
import java.security.GeneralSecurityException;

/**
 * Wraps a {@code PrimitiveSet} of primitives into a single primitive.
 *
 * @param <B> the type of the primitives held in the set
 * @param <P> the type of the wrapped primitive
 */
public interface KeyManager<B, P> {

  /**
   * @return the class object of the wrapped primitive type {@code P}.
   */
  Class<P> getPrimitiveClass();

  /**
   * @return the class object of the primitive type {@code B} held in the set.
   */
  Class<B> getKeyClass();

  /**
   * @return a primitive that wraps the primitives contained in {@code key}
   */
  P createPrimitive(PrimitiveSet<B> key) throws GeneralSecurityException;
}
