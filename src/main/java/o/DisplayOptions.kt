/*
 * Holds three independent display flags, each false unless set when constructed.
 */
package o

class DisplayOptions(
    @JvmField val first: Boolean = false,
    @JvmField val second: Boolean = false,
    @JvmField val third: Boolean = false
)
