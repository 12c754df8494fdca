/*
 * Marker interface that adds no members to those it inherits from isRegistered.
 */
package o;

public interface CoroutineScopeKt extends isRegistered {
}
