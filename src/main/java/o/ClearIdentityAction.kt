/*
 * Callable that replaces the holder's identity with a default StaffIdentity.
 */
package o

class ClearIdentityAction(private val holder: StaffLiveHolder) : () -> Unit {
    override fun invoke() {
        holder.identity.value = StaffIdentity()
    }
}
