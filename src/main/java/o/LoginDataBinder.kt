/*
 * Keeps the latest login data from the injected service in a mutable property, refreshed by an
 * observer tied to owner and registered at construction.
 */
package o

import androidx.lifecycle.LifecycleOwner
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.ixvaza.onboardingLoginDataServicePublic.loginData
import common.ChangeObserver
import com.model.ixvaza.model.MaterialLoginData

/**
 * Holds the latest login data published by [LoginDataService].
 */
class LoginDataBinder(owner: LifecycleOwner) {

    private val loginService: LoginDataService by ServiceLocator.inject(LoginDataService::class.java)
    var loginData: MaterialLoginData? = null

    init {
        // Until the first change is delivered, loginData stays null.
        LiveDataUtils.dataOf(loginService.loginData).observe(owner, ChangeObserver { loginData = it })
    }
}
