package o

/**
 * The base of ResponseBodyCache; it adds no members.
 */
open class CacheBase
