/*
 * No-op callback used as the understood button's action for non-documentation errors.
 */
package o

object DismissAction : () -> Unit {

    private fun onDismiss() {

    }

    override fun invoke() {
        onDismiss()
    }
}
