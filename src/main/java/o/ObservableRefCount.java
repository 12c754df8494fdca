/*
 * Adds no members to isRegistered and only gives it a separate type name.
 */
package o;

public interface ObservableRefCount extends isRegistered {
}
