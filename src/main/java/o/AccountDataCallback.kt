/*
 * Relays an account repository result to the loader's result live data and to an optional login
 * listener, and expires the auth session when the repository reports that the session expired.
 */
package o

import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy

internal class AccountDataCallback(private val loader: SubsidiaryAccountLoader, listener: LoginCallback? = null) : DataCallback<AccountDetails> {
    // The listener argument is stored so that it is notified of the result.
    private val listener: LoginCallback? = listener

    override fun onDataRetrieved(data: AccountDetails): Unit {
        val accountData = data

        loader.resultLiveData.postValue(Resource.success(accountData))

        listener?.onSuccess(null)
    }

    override fun onError(legacy: RepositoryErrorLegacy): Unit {
        LiveDataUtils.postError(loader.resultLiveData, legacy)

        listener?.onError(ErrorResult(legacy))
    }

    /**
     * Unlike onError, nothing is posted to the live data here: the listener is told first, then
     * the session is expired.
     */
    override fun onSessionExpired(error: String): Unit {
        listener?.onError(ErrorResult(error))

        loader.authService.expireSession()
    }
}
