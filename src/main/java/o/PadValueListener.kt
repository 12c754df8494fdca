/*
 * Listener contract with two callbacks: one taking a PadValue, one without.
 */
package o

interface PadValueListener {
    fun clear()
    fun update(pad: PadValue)
}
