/*
 * No-op callback for the understood button when contact is disabled.
 */
package o

object UnderstoodAction : () -> Unit {

    private fun onUnderstood() {
    }

    override fun invoke() {
        onUnderstood()
    }
}
