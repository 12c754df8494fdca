package com.ixvaza.onboardingAuthenticationServicePublic;

import androidx.lifecycle.LiveData;

import com.ixvaza.onboardingLoginLegacyRepositoryPublic.model.AuthenticationError;
import com.telvavel.ixvaza.core.AuthToken;

import kotlin.Unit;

import o.OperationResult2;
import o.Resource;

/**
 * The session: log in with a user and password or with tokens, renew the token, log out, expire it.
 * A Java interface so that Kotlin callers may read the authentication state as a property
 * (authenticated) or through its getter, as both do.
 */
public interface AuthService {

    LiveData<OperationResult2<AuthenticationError, Unit>> login(String username, String password, String versionCode, String versionName);

    void refreshLogin();

    void logout();

    LiveData<Resource<Boolean>> getAuthenticated();

    void expireSession();

    void expireSessionAndGoToLogin(boolean showSessionExpired);

    LiveData<OperationResult2<AuthenticationError, Unit>> refreshToken();

    void login(AuthToken accessToken, String refreshToken);
}
