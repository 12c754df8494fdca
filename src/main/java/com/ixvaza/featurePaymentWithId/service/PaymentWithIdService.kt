/*
 * Turns the repository's callback-based payment calls into LiveData for the UI. It has two steps:
 * requesting an OTP for a document, cart and facturator, and then paying with a document and an
 * OTP code. Each call builds its own ResultLiveData, posts Loading to it, and then posts Success
 * or Error from the repository callback. The only state shared between calls is the auth service,
 * which is told to expire the session whenever the repository reports session expiry.
 */
package com.ixvaza.featurePaymentWithId.service

import android.location.Location
import androidx.lifecycle.LiveData
import com.ixvaza.featurePaymentWithId.api.model.PaymentWithIdOTP
import com.ixvaza.featurePaymentWithId.repository.PaymentWithIdRepository
import com.ixvaza.model.HistoryOperation
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import o.OperationResult2 as OperationResult
import o.ResultLiveData

class PaymentWithIdService(
  private val repository: PaymentWithIdRepository,
  private val authService: AuthService
) {

  fun requestPaymentOTP(
    doc: String,
    location: Location?,
    cart: MaterialSaleCart,
    facturator: Facturator,
    loginData: MaterialLoginData
  ): LiveData<OperationResult<String, PaymentWithIdOTP>> {

    val resultLiveData =
      ResultLiveData<OperationResult<String, PaymentWithIdOTP>>()
    // Loading is posted before the repository call starts, so observers can show progress until a
    // callback posts the outcome.
    resultLiveData.postValue(OperationResult.Loading())

    repository.requestPaymentOTP(
      doc,
      location,
      cart,
      facturator,
      loginData,
      object : DataCallback<PaymentWithIdOTP> {

        override fun onDataRetrieved(data: PaymentWithIdOTP) {
          resultLiveData.postValue(OperationResult.Success(data))
        }

        override fun onError(error: RepositoryErrorLegacy) {
          // The error side of OperationResult is a plain String, so only the repository error's
          // details text reaches the observer.
          resultLiveData.postValue(OperationResult.Error(error.details))
        }

        // Session expiry reaches the observer as an ordinary error carrying the message, and then
        // the auth service ends the session.
        override fun onSessionExpired(msg: String) {
          resultLiveData.postValue(OperationResult.Error(msg))
          authService.expireSession()
        }
      })
    return resultLiveData
  }

  /**
   * Works like requestPaymentOTP, except it sends the OTP code instead of the cart and facturator,
   * and succeeds with the resulting HistoryOperation.
   */
  fun makePayment(
    doc: String,
    otpCode: String,
    location: Location?,
    loginData: MaterialLoginData
  ):
    LiveData<OperationResult<String, HistoryOperation>> {

    val resultLiveData =
      ResultLiveData<OperationResult<String, HistoryOperation>>()
    resultLiveData.postValue(OperationResult.Loading())

    repository.makePayment(
      doc,
      otpCode,
      location,
      loginData,
      object : DataCallback<HistoryOperation> {
        override fun onDataRetrieved(data: HistoryOperation) {
          resultLiveData.postValue(OperationResult.Success(data))
        }

        override fun onError(error: RepositoryErrorLegacy) {
          resultLiveData.postValue(OperationResult.Error(error.details))
        }

        override fun onSessionExpired(msg: String) {
          resultLiveData.postValue(OperationResult.Error(msg))
          authService.expireSession()
        }
      })
    return resultLiveData
  }

}
