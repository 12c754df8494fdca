package o

/**
 * The base of TokenContext; it adds no members.
 */
abstract class BaseContext
