package com.ixvaza.onboarding.recoverpassword.model

import java.io.Serializable

/**
 * The e-mail address to send the password recovery to.
 */
data class RecoverPasswordRequest(val email: String) : Serializable
