/*
 * Marker interface extending the AndroidX Navigation NavArgs type without new members.
 */
package o;

public interface NavArgs extends androidx.navigation.NavArgs {
}
