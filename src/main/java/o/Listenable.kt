package o

/**
 * Something whose state a screen listens to.
 */
interface Listenable
