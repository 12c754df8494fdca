/*
 * Serves card-reader update data as LiveData. The latest version is refetched from the repository
 * whenever the authentication LiveData emits, while EMV update data is fetched separately for
 * whichever version the caller passes. Both paths run their repository call inside the supplied
 * coroutine scope and post one mapped result, converting failures to an OperationResult and
 * unwrapping the data on success.
 */
package com.ixvaza.featureReaderConfig.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import com.ixvaza.featureReaderConfig.repository.ReaderConfigureRepository
import com.ixvaza.featureReaderConfigPublic.ReaderConfiguratorService
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.reader.model.configuration.ReaderConfigurator
import com.model.ixvaza.model.reader.ReaderUpdateVersions
import kotlinx.coroutines.CoroutineScope
import o.OperationResult
import o.OperationResult2
import common.liveData
import o.mapResponse
import o.toOperationResult

class ReaderConfiguratorFeatureService(
    private val authService: AuthService,
    private val repository: ReaderConfigureRepository,
    private val scope: CoroutineScope
) : ReaderConfiguratorService {
    // Reloads the latest version each time the authentication state emits
    private val latestVersionLiveData: LiveData<OperationResult2<OperationResult, ReaderUpdateVersions>> =
        authService.getAuthenticated().switchMap {
            // switchMap stops observing the previous inner LiveData, so a fetch started before a
            // newer authentication emission no longer reaches observers.
            getLatestVersionFromRepository()
        }

    /**
     * Every caller gets the same shared instance, so all observers follow one reload chain.
     */
    override fun getLatestVersion(): LiveData<OperationResult2<OperationResult, ReaderUpdateVersions>> =
        latestVersionLiveData

    override fun getEmvUpdateData(version: ReaderUpdateVersions): LiveData<OperationResult2<OperationResult, ReaderConfigurator>> =
        liveData(scope) {
            val response = repository.getUpdateConfigurator(version)
            postValue(
                response.mapResponse(
                    // Errors are mapped with a callback that expires the session
                    { error -> error.toOperationResult { authService.expireSession() } },
                    { it.data }
                )
            )
        }

    private fun getLatestVersionFromRepository():
            LiveData<OperationResult2<OperationResult, ReaderUpdateVersions>> =
        liveData(scope) {
            // Runs once per authentication emission, triggered by the switchMap above.
            val response = repository.getLatestVersion()
            postValue(
                response.mapResponse(
                    { error -> error.toOperationResult { authService.expireSession() } },
                    { it.data }
                )
            )
        }
}
