package o

/**
 * The base of StreamEntry; it adds no members.
 */
open class BaseEntry
