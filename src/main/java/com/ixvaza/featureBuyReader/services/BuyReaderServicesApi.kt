package com.ixvaza.featureBuyReader.services

import androidx.lifecycle.LiveData
import com.ixvaza.featureBuyreaderPublic.BuyReaderService
import com.ixvaza.featureBuyReader.repository.BuyReaderRepository
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import kotlinx.coroutines.CoroutineScope
import o.BuyReaderState
import o.OperationResult
import o.RequestError
import o.ResultLiveData
import o.handleError
import common.liveData
import o.map
import o.mapResponse
import o.switchMap
import o.toLiveData

class BuyReaderServicesApi(
	private val authService: AuthService,
	loginDataService: LoginDataService,
	private val repository: BuyReaderRepository,
	private val scope: CoroutineScope,
) : BuyReaderService {

	private val readerState = loginDataService.getLoginData()
		.toLiveData()
		.map { it.settings.readerState }

	private val available = readerState.map { it.isAvailable }

	override fun isAvailable(): LiveData<Boolean> {
		return available
	}

	override fun getBuyReaderURL(): LiveData<OperationResult<RequestError, String>> {
		return readerState.switchMap { buyReaderState ->
			when {
				!buyReaderState.isAvailable -> ResultLiveData<OperationResult<RequestError, String>>(
					OperationResult.Error(RequestError.Unknown())
				)

				buyReaderState.action == BuyReaderState.Action.OPEN_URL -> {
					buyReaderState.url?.takeIf { it.isNotBlank() }?.let {
						ResultLiveData<OperationResult<RequestError, String>>(
							OperationResult.Success(
								it
							)
						)
					} ?: run {
						ResultLiveData<OperationResult<RequestError, String>>(
							OperationResult.Error(RequestError.Unknown())
						)
					}
				}

				buyReaderState.action == BuyReaderState.Action.DO_REQUEST -> {
					scope.liveData {
						val response = repository.getBuyReaderURL()
						postValue(response.mapResponse(
							onApplicationError = {
								it.handleError { authService.expireSession() }
							},
							onResponseOk = { it.data.url }
						))
					}
				}

				else -> ResultLiveData<OperationResult<RequestError, String>>(
					OperationResult.Error(RequestError.Unknown())
				)
			}
		}
	}
}
