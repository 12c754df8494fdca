/*
 * Callable that expires the session through the deposits manager's auth service.
 */
package o

internal class ExpireSessionAction(
    private val depositsManager: DepositsManager
) : () -> Unit {
    override fun invoke() {
        depositsManager.authService.expireSession()
    }
}
