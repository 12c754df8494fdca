/*
 * Starts a secure payment by translating a SecureTransactionStartRequest into the repository's
 * SecurePaymentStartRequest, calling startPayment inside a LiveData builder tied to the injected
 * scope, and exposing the outcome as LiveData. Repository errors become ErrorModel values, with a
 * callback that expires the auth session handed to the conversion.
 */
package com.ixvaza.payments.services.transaction.start.secure.service

import androidx.lifecycle.LiveData

import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.services.transaction.start.secure.extension.convertToEncryptedTransactionInfo
import com.ixvaza.payments.services.transaction.start.secure.model.EncryptedTransactionInfo
import com.ixvaza.payments.services.transaction.start.secure.model.SecurePaymentStartRequest
import com.ixvaza.payments.services.transaction.start.secure.model.SecureStartTransactionRequest
import com.ixvaza.payments.services.transaction.start.secure.model.SecureTransactionStartRequest
import com.ixvaza.payments.services.transaction.start.secure.model.dto.EncryptedTransactionInfoDto
import com.ixvaza.payments.services.transaction.start.secure.repository.SecurePaymentStartRepositoryApi

import kotlinx.coroutines.CoroutineScope

import common.ErrorModel
import common.Result
import common.handleData
import common.liveData
import common.mapSuccess
import common.toErrorModel

class SecurePaymentStartService(private val authService: AuthService, private val repository: SecurePaymentStartRepositoryApi, private val scope: CoroutineScope) :
	SecureTransactionStartService {
	/**
	 * The request is mapped before the repository call, so the call runs inside the liveData block
	 * on the injected scope.
	 */
	override fun startTransaction(securePaymentStartRequest: SecureTransactionStartRequest): LiveData<Result<ErrorModel, EncryptedTransactionInfo>> {
		val value = liveData<Result<ErrorModel, EncryptedTransactionInfoDto>>(scope) {
			postValue(
				repository.startPayment(mapForSecurePayment(securePaymentStartRequest)).handleData(
					onError = { error -> error.toErrorModel { authService.expireSession() } }
				)
			)
		}
		// Callers observe domain EncryptedTransactionInfo, while the repository result stays a
		// DTO.
		return value.mapSuccess { dto -> dto.convertToEncryptedTransactionInfo() }
	}

	/**
	 * Copies only the billing total and the three client-id fields; the tip amount travels as
	 * additionalData.
	 */
	private fun mapForSecurePayment(request: SecureTransactionStartRequest) =
		SecurePaymentStartRequest(
			billing = SecureStartTransactionRequest.BillingInfo(totalAmount = request.billingInfo.totalAmount),
			clientId = SecureStartTransactionRequest.ClientId(
				applicationName = request.clientId.applicationName,
				applicationVersion = request.clientId.applicationVersion,
				fingerprintId = request.clientId.fingerprintId
			),
			saleCart = request.cart,
			additionalData = request.tipAmount
		)
}
