package o

/**
 * Both subclasses carry the same two strings; only the subclass type tells them apart.
 */
sealed class StringPair3(val first: String, val second: String) {

    class Standard(first: String, second: String): StringPair3(first, second)

    class Alternate(first: String, second: String): StringPair3(first, second)
}
