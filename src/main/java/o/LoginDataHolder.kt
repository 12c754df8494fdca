/*
 * Exposes login credentials from the login data service as a Resource stream.
 */
package o

import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.model.ixvaza.model.MaterialLoginData

/**
 * Holder for [MaterialLoginData] data provided by the [LoginDataService].
 */
internal class LoginDataHolder(
    val loginDataService: LoginDataService,
) {
    /**
     * Skips absent values first, so the mapping lambda only receives real login data and wraps its
     * credentials as success.
     */
    private val loginLiveData = LiveDataUtils.map(
        LiveDataUtils.presentValues(loginDataService.getLoginData())
    ) { data: MaterialLoginData -> Resource.success(data.credentials) }
}
