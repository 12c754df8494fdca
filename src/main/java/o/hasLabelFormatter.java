/*
 * Generic interface with one method that returns a getAsString<R>.
 */
package o;

public interface hasLabelFormatter<R> {
    getAsString<R> JCERSAPublicKey();
}
