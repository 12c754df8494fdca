/*
 * Declares a callback that receives one result value of type O.
 */
package o

interface ActivityResultHandler<O> {
    fun onActivityResult(value: O)
}
