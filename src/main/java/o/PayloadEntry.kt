package o

/**
 * The payload entry that ShadowRadius pairs with a push observer.
 */
class PayloadEntry
