package com.ixvaza.onboardingLoginLegacyRepositoryPublic.model

/**
 * Why a login or a token request failed.
 */
sealed class AuthenticationError {
    /** The user name or the password is wrong. */
    object InvalidCredentials : AuthenticationError()

    /** The server asks for a one-time password that expires after [expiresIn] seconds. */
    data class RequiresOTP(val expiresIn: Long) : AuthenticationError()

    /** Any other failure, with the server's code (empty when there is none) and message. */
    data class Other(val code: String, val message: String? = null) : AuthenticationError()
}
