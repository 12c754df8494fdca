/*
 * Marker subtype of AuthenticatorBase that declares no members of its own.
 */
package o;

public interface ProxyAuthenticator extends AuthenticatorBase {
}
