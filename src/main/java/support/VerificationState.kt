package support

/** State of the merchant's identity verification (see IdentityVerification). */
enum class VerificationState { Completed, Pending }
