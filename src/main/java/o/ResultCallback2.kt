package o

import androidx.lifecycle.MutableLiveData
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import o.ErrorResult as ErrorInfo
import o.LoginCallback as ResultListener
import o.Resource as ResultState

abstract class ResultCallback2<T>(
    private val liveData: MutableLiveData<ResultState<T>>,
    private val listener: ResultListener?
) : DataCallback<Any> {
    /**
     * Error and session expiry both end as an ErrorInfo in the live data, then reach the listener
     * if one is set.
     */
    override fun onError(error: RepositoryErrorLegacy) {
        ErrorInfo(error)
            .let { errorInfo ->
                setValue(liveData, errorInfo)
                listener?.onError(errorInfo)
            }
    }

    /**
     * Unlike PlansCallback, this does not expire the session itself.
     */
    override fun onSessionExpired(message: String) {
        ErrorInfo(message)
            .let { errorInfo ->
                setValue(liveData, errorInfo)
                listener?.onError(errorInfo)
            }
    }
}

/** Sets the failure [errorInfo] describes as the value of [liveData], with its message and details. */
private fun <T> setValue(liveData: MutableLiveData<ResultState<T>>, errorInfo: ErrorInfo) {
    liveData.value = ResultState.error(errorInfo.message, errorInfo.details)
}
