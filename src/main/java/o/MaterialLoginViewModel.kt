/*
 * Builds the material login screen's view model on top of BaseLoginViewModel. Two live-data
 * sources each rebuild a state object from the inherited materialLoginData together with the
 * metric, and ObservableValue wrappers expose them as successState and loginState. During
 * construction, the loading source is wired and login-data results are routed into the holder's
 * mediator. Reader state changes then trigger a reload of one source or the other.
 */
package o

import androidx.lifecycle.MutableLiveData
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService

class MaterialLoginViewModel private constructor(
    loginDataService: LoginDataService,
    selections: HistoryOperationSource,
    mplManualTrigger: SchedulerHandler.Config.Metric,
    startContext: TaskContext,
    analyticsLogger: AnalyticsLogger,

    loadingAnimationPaint: Paint,
    loadingAggregator: LoadingAggregator,
    observableStateHolder: ObservableStateHolder<OperationResult>
) : BaseLoginViewModel(
    loginDataService,
    selections,
    analyticsLogger,
    loadingAnimationPaint,
    loadingAggregator,
    observableStateHolder
) {

    /**
     * Each emission of materialLoginData creates a fresh MaterialSuccessLayoutState from that data
     * and mplManualTrigger.
     */
    private val successSource = MutableLiveData<MaterialSuccessLayoutState>().also { source ->
        source.addSource(materialLoginData) { data ->
            source.value = MaterialSuccessLayoutState(data, mplManualTrigger)
        }
    }
    /**
     * Mirrors successSource, but builds a MaterialLoginState from the same data.
     */
    private val loginSource = MutableLiveData<MaterialLoginState>().also { source ->
        source.addSource(materialLoginData) { data ->
            source.value = MaterialLoginState(data, mplManualTrigger)
        }
    }

    private val successStateValue = ObservableValue(successSource)

    override val successState: ObservableValue<MaterialSuccessLayoutState>
        get() = successStateValue

    private val loginStateValue = ObservableValue(loginSource)

    override val loginState: ObservableValue<MaterialLoginState>
        get() = loginStateValue

    init {
        // Points the aggregator at the loading source derived from the selection's key before any
        // login data is observed.
        loadingAggregator.setLoadingSource(selections.sourceKey.asLoadingSource())
        val mediator = observableStateHolder.mediator
        // Every emission from the login data service calls setResult on the mediator with a
        // Failure that carries the emission's error message and error code.
        mediator.addSource(loginDataService.getLoginData().toLiveData()) { res ->
            setResult(mediator, OperationResult.Failure(res.errorMessage), res.errorMessage, res.errorCode)
        }
    }

    companion object {
        /**
         * Creates a new Paint, LoadingAggregator and ObservableStateHolder for each view model, so
         * two instances never share them.
         */
        fun create(
            loginDataService: LoginDataService,
            selections: HistoryOperationSource,
            mplManualTrigger: SchedulerHandler.Config.Metric,
            startContext: TaskContext,
            analyticsLogger: AnalyticsLogger
        ): MaterialLoginViewModel {
            return MaterialLoginViewModel(
                loginDataService,
                selections,
                mplManualTrigger,
                startContext,
                analyticsLogger,
                Paint(),
                LoadingAggregator(),
                ObservableStateHolder(),
            )
        }
    }

    override fun onReaderStateChanged(state: ReaderState) {
        // Reset reloads only the success state and Refresh reloads only the login state; every
        // other reader state is ignored.
        if (state is ReaderState.Reset) {
            successSource.reload()
        } else if (state is ReaderState.Refresh) {
            loginSource.reload()
        }
    }

}
