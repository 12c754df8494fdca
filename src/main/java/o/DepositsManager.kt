/*
 * Bundles the auth service, deposits repository and coroutine scope that deposits operations, such
 * as the third-party transfer request, read from it.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.deposits.DepositsRepository
import kotlinx.coroutines.CoroutineScope

class DepositsManager(
    @get:JvmSynthetic
    internal val authService: AuthService,
    @get:JvmSynthetic
    internal val depositsRepository: DepositsRepository,
    @JvmField
    val scope: CoroutineScope
)
