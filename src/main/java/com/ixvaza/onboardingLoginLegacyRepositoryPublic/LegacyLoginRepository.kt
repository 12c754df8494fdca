/*
 * Declares how login data is obtained: a callback fetch taking a forceRefresh flag, a suspending
 * login with user and client credentials that fails with AuthenticationError, and a suspending
 * logout.
 */
package com.ixvaza.onboardingLoginLegacyRepositoryPublic

import com.ixvaza.onboardingLoginLegacyRepositoryPublic.model.AuthenticationError
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryResponse
import com.model.ixvaza.model.MaterialLoginData
import o.TextTriple as LogoutError
import kotlin.Unit

interface LegacyLoginRepository {
    fun getLoginData(
        forceRefresh: Boolean,
        callback: DataCallback<MaterialLoginData>
    )

    suspend fun getLoginData(
        email: String,
        password: String,
        clientId: String,
        clientSecret: String,
        remember: Boolean
    ): RepositoryResponse<AuthenticationError, MaterialLoginData>

    suspend fun logout(): RepositoryResponse<LogoutError, Unit>
}
