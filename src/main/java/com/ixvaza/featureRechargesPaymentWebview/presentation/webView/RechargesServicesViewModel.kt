/*
 * Drives a web-view screen for recharges and service payments: it gets the device location, asks
 * the payment service for a URL for that location, and exposes the result to the view. Success
 * values from each request feed a mediator behind webViewURL, while error values are turned into
 * UI error types and pushed into the shared state holder that the view reads through error. The
 * request's loading stream is handed to the aggregator, which also gates back navigation. When the
 * view reports an error as resolved, the holder is cleared and, depending on the dialog result,
 * the same request is repeated or the screen goes back.
 */
package com.ixvaza.featureRechargesPaymentWebview.presentation.webView

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.ixvaza.featureRechargesPaymentWebview.model.LocationModel
import com.ixvaza.featureRechargesPaymentWebview.model.RechargesServicesModel
import com.ixvaza.featureRechargesPaymentWebview.presentation.model.RechargesServicesUIError
import com.ixvaza.featureRechargesPaymentWebview.services.RechargesServicePaymentService
import com.ixvaza.featureRechargesPaymentWebview.services.RechargesServicesError
import com.ixvaza.platformservices.location.LocationProvider
import o.Labeled
import o.LoadingAggregator
import o.LoadingSource as LoadingState
import o.NavigationController
import o.NavigationHandler
import o.ObservableStateHolder
import o.ObservableValue
import o.OperationResult
import o.Resolver
import common.emitValue
import app.errorValues as errorStream
import app.isLoading as finishedStream
import app.successValues as successStream

/**
 * Loading state and navigation calls are delegated to the injected aggregator and handler, so
 * loading and backRequested come from them; Resolver is implemented below so the view can report
 * how it handled an error.
 */
class RechargesServicesViewModel(
  private val locationProvider: LocationProvider,
  private val paymentService: RechargesServicePaymentService,
  private val loadingAggregator: LoadingAggregator,
  private val navigationHandler: NavigationHandler,
  private val stateHolder: ObservableStateHolder<RechargesServicesUIError>,
) :
    ViewModel(),
    LoadingState by loadingAggregator,
    NavigationController by navigationHandler,
    Resolver<RechargesServicesUIError> {

  /**
   * A mediator, so each request can attach its success stream as a source; every success value
   * replaces the current model.
   */
  private val recharges = MediatorLiveData<RechargesServicesModel>()
  val webViewURL = ObservableValue(recharges)

  /**
   * Read from the holder on each access, so values emitted into its mutableState surface here.
   */
  val error: ObservableValue<Labeled<RechargesServicesUIError>>
    get() = stateHolder.state

  init {
    // Back is enabled only while loading is false; a loading value of true maps to back disabled.
    navigationHandler.bindBackEnabled(loading.map { !it })
    locationProvider.getLocation { getLocation ->
      val location =
          LocationModel(getLocation?.latitude.toString(), getLocation?.longitude.toString())
      // run makes the returned result the receiver, so the success, error and loading streams
      // below all belong to this one request.
      paymentService.getRechargesServicesURL(location).run {
        recharges.addSource(successStream()) { success -> recharges.value = success }
        // Each service error maps to its UI counterpart with its message; for Other, a wrapped
        // Success emits nothing, an Error keeps its message, and any other result becomes Other
        // with no message.
        stateHolder.mutableState.addSource(errorStream()) { liveDataError ->
          when (liveDataError) {
            is RechargesServicesError.TermsAndConditionsRequired ->
                stateHolder.mutableState.emitValue(
                    RechargesServicesUIError.TermsAndConditionsRequired(
                        liveDataError.termsID, liveDataError.getMessage()),
                )
            is RechargesServicesError.RechargesAndServicesPayActivationRequired ->
                stateHolder.mutableState.emitValue(
                    RechargesServicesUIError.RechargesAndServicesPayActivationRequired(
                        liveDataError.getMessage()))
            is RechargesServicesError.Other ->
                when (val error = liveDataError.error) {
                  is OperationResult.Success ->
                      // ignore
                      Unit
                  is OperationResult.Error ->
                      stateHolder.mutableState.emitValue(
                          RechargesServicesUIError.Other(error.message))
                  else -> stateHolder.mutableState.emitValue(RechargesServicesUIError.Other())
                }
          }
        }
        // Tracking this stream keeps loading, and with it the back gate, in step with the request.
        loadingAggregator.trackLoading(finishedStream())
      }
    }
  }

  override fun onErrorNotResolved(error: Labeled<RechargesServicesUIError>) {
    // The error stays in the holder, marked as not handled.
    stateHolder.markUnresolved(error)
  }

  override fun onErrorResolved(error: Labeled<RechargesServicesUIError>) {
    // Cleared before branching so the same error is not shown again while the retry or back
    // navigation runs.
    stateHolder.clear(error)
    when (val errorVal = error.value) {
      is RechargesServicesUIError.TermsAndConditionsRequired -> {
        // resultCodeOk true repeats the location and URL request; false leaves the screen.
        retryLocationOrGoBack(errorVal.resultCodeOk)
      }
      is RechargesServicesUIError.RechargesAndServicesPayActivationRequired -> {
        retryLocationOrGoBack(errorVal.resultCodeOk)
      }
      is RechargesServicesUIError.Other -> {
        // Generic errors offer no retry, so this branch always goes back.
        backRequested()
      }
      // A label with no value needs no action.
      null -> {}
    }
  }

  // Reloads the URL when the user confirmed the dialog, otherwise leaves the screen.
  private fun retryLocationOrGoBack(retry: Boolean) {
    if (retry) {
      locationProvider.getLocation { getLocation ->
        val location =
            LocationModel(getLocation?.latitude.toString(), getLocation?.longitude.toString())
        // Repeats the init pipeline, adding new sources to the same mediators so the new URL or
        // error reaches the observers already attached.
        paymentService.getRechargesServicesURL(location).run {
          recharges.addSource(successStream()) { success -> recharges.value = success }
          stateHolder.mutableState.addSource(errorStream()) { liveDataError ->
            when (liveDataError) {
              is RechargesServicesError.TermsAndConditionsRequired ->
                  stateHolder.mutableState.emitValue(
                      RechargesServicesUIError.TermsAndConditionsRequired(
                          liveDataError.termsID, liveDataError.getMessage()),
                  )
              is RechargesServicesError.RechargesAndServicesPayActivationRequired ->
                  stateHolder.mutableState.emitValue(
                      RechargesServicesUIError.RechargesAndServicesPayActivationRequired(
                          liveDataError.getMessage()))
              is RechargesServicesError.Other ->
                  when (val error = liveDataError.error) {
                    is OperationResult.Success ->
                        // ignore
                        Unit
                    is OperationResult.Error ->
                        stateHolder.mutableState.emitValue(
                            RechargesServicesUIError.Other(error.message))
                    else -> stateHolder.mutableState.emitValue(RechargesServicesUIError.Other())
                  }
            }
          }
          loadingAggregator.trackLoading(finishedStream())
        }
      }
    } else {
      backRequested()
    }
  }

  companion object {
    fun create(
        locationProvider: LocationProvider,
        paymentService: RechargesServicePaymentService
    ): RechargesServicesViewModel {
      // Only the location provider and payment service come from outside; loading, navigation and
      // error state start fresh for each instance.
      return RechargesServicesViewModel(
          locationProvider = locationProvider,
          paymentService = paymentService,
          loadingAggregator = LoadingAggregator(),
          navigationHandler = NavigationHandler(),
          stateHolder = ObservableStateHolder())
    }
  }
}
