/*
 * Exposes a held value together with a flag for whether one is present.
 */
package o;

public interface CipherHolder extends Holder {
   HeldValue getValue();

   boolean isPresent();
}
