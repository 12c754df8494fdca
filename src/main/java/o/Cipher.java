/*
 * Transformation that can be configured with a CipherOption and copied.
 */
package o;

public interface Cipher extends Transformation {
    Cipher with(CipherOption cipherOption);

    Cipher copy();
}
