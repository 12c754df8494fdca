/*
 * Answers the readiness check by asking BiometricUtil about the held Context.
 */
package com.ixvaza.security.level.implementation.repository

import android.content.Context
import com.ixvaza.onboarding.biometric.hardware.util.BiometricUtil
import com.ixvaza.repository.core.RepositoryResponse
import o.TextTriple

class BiometricCriticalOperationRepositoryApi(
    private val context: Context,
    private val biometricUtil: BiometricUtil
) :
    BiometricCriticalOperationRepository {

    /**
     * The answer is always wrapped in Success, so this class never produces the TextTriple branch.
     */
    override fun isBiometricReady(): RepositoryResponse<TextTriple, Boolean> =
        RepositoryResponse.Success(biometricUtil.isBiometricReady(context))

}
