package o

/**
 * The push observer entry that ShadowRadius pairs with a payload.
 */
class ObserverEntry
