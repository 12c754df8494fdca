package o

/**
 * The base that ProxyAuthenticator extends; it adds no members.
 */
interface AuthenticatorBase
