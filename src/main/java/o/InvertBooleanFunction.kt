/*
 * Negates a Boolean, so true becomes false and false becomes true.
 */
package o

val InvertBooleanFunction: (Boolean) -> Boolean = { !it }
