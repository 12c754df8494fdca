/*
 * Marker interface that adds nothing to what RegisteredType declares.
 */
package o;

public interface CMCEKey extends RegisteredType {
}
