package support

import java.io.Serializable

/**
 * The merchant's identity verification as the account endpoint returns it (AccountApiUserDeserializer
 * builds it, IdentityVerificationMapper reads its state): COMPLETED on the server is Completed, any
 * other status Pending.
 */
class IdentityVerification(@JvmField val state: VerificationState?) : Serializable {

    class Builder {
        var status: VerificationState? = null

        fun build() = IdentityVerification(status)
    }
}
