/*
 * Copies the edit state's first name into a new identity; throws when editState holds no value.
 */
package o

class PublishIdentityAction(private val holder: StaffLiveHolder) : () -> Unit {
    override fun invoke() {
        holder.identity.value = holder.editState.value!!
            .details
            .let { StaffIdentity(it.firstName) }
    }
}
