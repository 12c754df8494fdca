/*
 * Callable that sets the holder's identity to a freshly constructed StaffIdentity.
 */
package o

class ResetIdentityAction(private val holder: StaffLiveHolder) : () -> Unit {
    override fun invoke() {
        holder.identity.value = StaffIdentity()
    }
}
