/*
 * Marker interface with no members beyond those inherited from isRegistered.
 */
package o;

public interface SocketAsyncTimeout extends isRegistered {}
