/*
 * Marker interface that adds no members to isRegistered.
 */
package o;

public interface ValueLink extends isRegistered
{
}
