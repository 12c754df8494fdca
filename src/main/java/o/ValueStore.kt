package o

/**
 * A store of values of one kind; the checkout only creates one for the profile's accesses.
 */
class ValueStore<T>
