package com.ixvaza.onboarding.recoverpassword.repository

import com.ixvaza.onboarding.recoverpassword.api.RecoverPasswordNetworkApi
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import o.TextTriple

class RecoverPasswordRepositoryImpl(private val api: RecoverPasswordNetworkApi) : RecoverPasswordRepository {
    override suspend fun recoverPassword(username: String): RepositoryResponse<TextTriple, Unit> =
        api.recoverPassword(username).toRepositoryResponse()
}
