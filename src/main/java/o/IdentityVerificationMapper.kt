package o

import com.telvavel.ixvaza.model.AccountApiUser

object IdentityVerificationMapper {
    fun map(user: AccountApiUser): Resource<IdentityVerification> {
        // A null state maps to an empty resource instead of a failure.
        val verification = user.getIdentityVerification().state
        return if (verification != null) {
            Resource.success(verification)
        } else {
            Resource.empty()
        }
    }
}
