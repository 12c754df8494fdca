package o

/**
 * A navigation target of the reader-update screens (ToReaderDetailsDirection, ToReaderUpdateDirection).
 */
open class Direction
