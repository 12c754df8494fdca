/*
 * Derives reader-purchase availability and a purchase URL from the reader state inside the login
 * data. Both properties read one shared readerState stream, so they update together whenever login
 * data changes. For each new state, buyReaderURL switches to a fixed error or success result, or
 * to a repository request run in the injected scope.
 */
package com.ixvaza.featureBuyReader.services

import androidx.lifecycle.LiveData
import com.ixvaza.featureBuyreaderPublic.BuyReaderService
import com.ixvaza.featureBuyReader.repository.BuyReaderRepository
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import kotlinx.coroutines.CoroutineScope
import o.BuyReaderState
import o.OperationResult2 as OperationResult
import o.OperationResult as RequestError
import o.ResultLiveData
import o.toOperationResult
import common.liveData
import androidx.lifecycle.map
import o.mapResponse
import androidx.lifecycle.switchMap
import o.dataOnly

class BuyReaderServicesApi(
	private val authService: AuthService,
	loginDataService: LoginDataService,
	private val repository: BuyReaderRepository,
	private val scope: CoroutineScope,
) : BuyReaderService {

	private val readerState = loginDataService.getLoginData()
		.dataOnly()
		.map { it.readerSettings.readerState }

	private val available = readerState.map { it.isAvailable }

	override val isAvailable: LiveData<Boolean> get() {
		return available
	}

	/**
	 * A getter, so each read builds a new switchMap chain over readerState.
	 */
	override val buyReaderURL: LiveData<OperationResult<RequestError, String>> get() {
		return readerState.switchMap { buyReaderState ->
			when {
				// Unavailability is checked first, so it yields an error even when a URL is
				// present.
				!buyReaderState.isAvailable -> ResultLiveData<OperationResult<RequestError, String>>(
					OperationResult.Error(RequestError.Error())
				)

				buyReaderState.action == BuyReaderState.Action.OPEN_URL -> {
					// A null, empty or whitespace-only URL falls through to the error branch
					// instead of emitting a blank success.
					buyReaderState.url?.takeIf { it.isNotBlank() }?.let {
						ResultLiveData<OperationResult<RequestError, String>>(
							OperationResult.Success(
								it
							)
						)
					} ?: run {
						ResultLiveData<OperationResult<RequestError, String>>(
							OperationResult.Error(RequestError.Error())
						)
					}
				}

				buyReaderState.action == BuyReaderState.Action.DO_REQUEST -> {
					// The request repeats each time the state switches to DO_REQUEST; errors are
					// converted with expireSession passed as a callback.
					scope.liveData {
						val response = repository.getBuyReaderURL()
						postValue(response.mapResponse(
							onError = {
								it.toOperationResult { authService.expireSession() }
							},
							onSuccess = { it.data.url }
						))
					}
				}

				else -> ResultLiveData<OperationResult<RequestError, String>>(
					OperationResult.Error(RequestError.Error())
				)
			}
		}
	}
}
