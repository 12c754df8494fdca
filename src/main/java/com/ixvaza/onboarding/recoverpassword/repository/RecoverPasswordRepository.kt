package com.ixvaza.onboarding.recoverpassword.repository

import com.ixvaza.repository.core.RepositoryResponse
import o.TextTriple

interface RecoverPasswordRepository {
    suspend fun recoverPassword(username: String): RepositoryResponse<TextTriple, Unit>
}
