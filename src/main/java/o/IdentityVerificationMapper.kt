/*
 * Turns an account user's identity verification state into a resource: success when the state
 * exists, empty when it is null.
 */
package o

import com.telvavel.ixvaza.model.AccountApiUser

object IdentityVerificationMapper {
    fun map(user: AccountApiUser): Resource<IdentityVerification> {
        val verification = user.identityVerification.state
        return if (verification != null) {
            Resource.success(verification)
        } else {
            Resource.empty()
        }
    }
}
