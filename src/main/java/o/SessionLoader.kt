/*
 * Loads account visibility settings while the user is authenticated and returns to idle when they
 * are not. Each change of the authenticated flag either starts a settings request or resets the
 * state. SessionCallback posts the outcome back into the same LiveData. A session-expired reply
 * ends the auth session.
 */
package o

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.ixvaza.repository.localsettings.LocalSettingsRepository

/**
 *  Holder for [AccountVisibility] data loaded from the [LocalSettingsRepository].
 */
internal class SessionLoader(
    private val authService: AuthService,
    private val localSettingsRepository: LocalSettingsRepository
) {
    /**
     * Authenticated true: mark loading and fetch settings; false: drop to idle.
     */
    private val sessionLiveData = LiveDataUtils.mediate<Resource<AccountVisibility>, Boolean>(authService.authenticated) { authenticated, liveData ->
        if (authenticated) {
            LiveDataUtils.setLoading(liveData)
            localSettingsRepository.getSettings(SessionCallback(this))
        } else {
            val idle: Resource<AccountVisibility> = Resource.idle()
            // Setting an equal value would still notify observers, so idle is written only when
            // the state actually changes.
            if (liveData.value != idle) {
                liveData.value = idle
            }
        }
    }

    class SessionCallback(private val loader: SessionLoader) : DataCallback<Any> {
        override fun onDataRetrieved(o: Any) {
            val settings = o as AccountVisibility
            val liveData = loader.sessionLiveData
            // postValue lets the repository deliver the result from any thread; the value reaches
            // observers on the main thread.
            liveData.postValue(Resource.success(settings))
        }

        override fun onError(error: RepositoryErrorLegacy) {
            LiveDataUtils.postError(loader.sessionLiveData, error)
        }

        override fun onSessionExpired(message: String) {
            loader.authService.expireSession()
        }
    }
}
