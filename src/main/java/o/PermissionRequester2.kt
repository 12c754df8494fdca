/*
 * Declares permission-request listeners and a rationale prompt that the user answers by accepting
 * or declining.
 */
package o

interface PermissionRequester2 {
    fun addListener(listener: PermissionRequester2.Listener): Unit

    interface Listener {
    }

    interface RationaleHandler {
        fun showRationale(
            permissions: List<String>,
            accept: () -> Unit, decline: () -> Unit
        ): Unit
    }
}
