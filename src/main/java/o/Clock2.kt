/*
 * Supplies the current time as a Long through a single-method interface.
 */
package o

fun interface Clock2 {

    fun now(): Long

}
