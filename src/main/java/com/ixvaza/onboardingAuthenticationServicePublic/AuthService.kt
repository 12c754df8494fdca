package com.ixvaza.onboardingAuthenticationServicePublic

import androidx.lifecycle.LiveData

import com.telvavel.ixvaza.core.AuthToken
import com.ixvaza.onboardingLoginLegacyRepositoryPublic.model.AuthenticationError

import shared.Completed
import o.OperationResult2
import shared.SingleEvent

interface AuthService {

    fun login(username: String, password: String, versionCode: String, versionName: String): LiveData<OperationResult2<AuthenticationError, Completed>>

    fun refreshLogin()

    fun logout()

    val authenticated: LiveData<SingleEvent<Boolean>>

    fun expireSession()

    fun expireSessionAndGoToLogin(showSessionExpired: Boolean)

    fun refreshToken(): LiveData<OperationResult2<AuthenticationError, Completed>>

    fun login(accessToken: AuthToken, refreshToken: String)

}
