package o

/** The merchant's identity verification state, as IdentityVerificationMapper hands it on (LoginViewModel). */
typealias IdentityVerification = support.VerificationState
