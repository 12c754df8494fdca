package support

import java.io.Serializable
import o.GenderType

/**
 * The merchant's identity verification as the account endpoint returns it (AccountApiUserDeserializer
 * builds it, IdentityVerificationMapper reads its state): COMPLETED on the server is Completed, any
 * other status Pending. The identity data that AccountApiUserSerializer sends with it (the document's
 * numbers, the gender, the document's pictures, the selfie) is unset unless a caller gives it.
 */
class IdentityVerification(
    @JvmField val state: VerificationState?,
    @JvmField val issueNumber: String? = null,
    @JvmField val documentNumber: String? = null,
    @JvmField val fiscalId: String? = null,
    @JvmField val gender: GenderType? = null,
    @JvmField val documentImages: DocumentImages? = null,
    @JvmField val extraData: Selfie? = null,
) : Serializable {

    /** The document's pictures, encoded. */
    class DocumentImages(@JvmField val front: String?, @JvmField val back: String?) : Serializable

    /** The selfie's picture, encoded. */
    class Selfie(@JvmField val value: String?) : Serializable

    class Builder {
        var status: VerificationState? = null

        fun build() = IdentityVerification(status)
    }
}
