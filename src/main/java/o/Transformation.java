package o;

/**
 * The base of Cipher, which narrows its with and copy.
 */
public interface Transformation {
}
