package o

/**
 * The pad value that PadValueListener.update hands on; its listeners read nothing of it.
 */
class PadValue
