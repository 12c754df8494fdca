package o

/**
 * A source of values by typed key; ValueSink adds the setter.
 */
interface ValueSource {
    interface Key<T>
}
