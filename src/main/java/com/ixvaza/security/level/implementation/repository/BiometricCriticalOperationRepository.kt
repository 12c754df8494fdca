/*
 * Contract for asking whether biometrics are ready, giving a Boolean or TextTriple error.
 */
package com.ixvaza.security.level.implementation.repository

import com.ixvaza.repository.core.RepositoryResponse
import o.TextTriple

interface BiometricCriticalOperationRepository {

    fun isBiometricReady(): RepositoryResponse<TextTriple, Boolean>

}
