package o;

/**
 * An option a Cipher is given through with.
 */
public class CipherOption {
}
