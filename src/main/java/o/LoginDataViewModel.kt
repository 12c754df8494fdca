/*
 * Turns material login data into screen state and re-announces it when the reader state changes.
 * Two TripleSourceLiveData holders each listen to materialLoginData and wrap every new value with
 * appStyle, one as LoginState and one as MacLoginState. The init block feeds the localization
 * status into the loading aggregator and routes errors from the login data request into the shared
 * error events. onReaderStateChanged then fires the event of whichever holder matches the state.
 * create supplies fresh event, loading and error holders.
 */
package o

import common.ErrorModel

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService
import com.model.ixvaza.model.MaterialLoginData

class LoginDataViewModel private constructor(
    service: LoginDataService,
    localizationService: HistoryOperationSource,
    appStyle: StyleConfig.Style.AppStyle,
    taskContext: TaskContext,
    analyticsLogger: AnalyticsLogger,
    loginEventSet: LoginEventSet,
    loadingAggregator: LoadingAggregator,
    stateHolder: ObservableStateHolder<ErrorModel>
) : BaseLoginViewModel(service, localizationService, analyticsLogger, loginEventSet, loadingAggregator, stateHolder) {

    /**
     * Each new MaterialLoginData value replaces this holder's value with a LoginState built from
     * it and appStyle, and macStateSource does the same for MacLoginState.
     */
    private val loginStateSource = TripleSourceLiveData<LoginState>().also { source ->
        source.sources.add(materialLoginData) { loginData: MaterialLoginData ->
            source.value = LoginState(loginData, appStyle)
        }
    }
    private val macStateSource = TripleSourceLiveData<MacLoginState>().also { source ->
        source.sources.add(materialLoginData) { loginData: MaterialLoginData ->
            source.value = MacLoginState(loginData, appStyle)
        }
    }

    init {
        loadingAggregator.addSource(LoadingUtils.loadingOf(localizationService.status))
        val errorEvents = stateHolder.errorEvents
        // Every error from the login data request is wrapped as ErrorModel.Custom from its message
        // and merged, together with its message and details, back into the same errorEvents it is
        // sourced on.
        errorEvents.addSource(LiveDataUtils.errorsOf(service.getLoginData())) { error: ErrorInfo2 ->
            mergeInto(errorEvents, ErrorModel.Custom(error.message), error.message, error.details)
        }
    }

    override fun onReaderStateChanged(credentials: ReaderState) {
        // Only Login and MacLogin fire an event, each on its own holder, and every other state is
        // ignored.
        when (credentials) {
            is ReaderState.Login -> loginStateSource.event.call()
            is ReaderState.MacLogin -> macStateSource.event.call()
            else -> {}
        }
    }

    companion object {
        /**
         * Each instance gets its own new LoginEventSet, LoadingAggregator and
         * ObservableStateHolder, so no event, loading or error state is shared between view
         * models.
         */
        fun create(loginDataService: LoginDataService, localizationService: HistoryOperationSource, appStyle: StyleConfig.Style.AppStyle, taskContext: TaskContext, analyticsLogger: AnalyticsLogger): LoginDataViewModel {
            return LoginDataViewModel(loginDataService, localizationService, appStyle, taskContext, analyticsLogger, LoginEventSet(), LoadingAggregator(), ObservableStateHolder())
        }
    }
}
