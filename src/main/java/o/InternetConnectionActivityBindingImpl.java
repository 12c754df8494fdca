/*
 * Marker interface that adds nothing to RegisteredBinding.
 */
package o;

public interface InternetConnectionActivityBindingImpl extends RegisteredBinding {
}
