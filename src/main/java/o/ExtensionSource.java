/*
 * Marker interface: extends BaseSource and adds no members of its own.
 */
package o;

public interface ExtensionSource extends BaseSource {
}
