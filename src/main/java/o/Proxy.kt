package o

/**
 * The proxy that ProxyEventListener.handle receives.
 */
class Proxy
