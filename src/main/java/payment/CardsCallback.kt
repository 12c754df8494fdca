/*
 * Receives the outcome of a cards repository request and writes it into the owning CardsLoader's
 * cardsLiveData: a card list is posted as Resource.success and a repository error is posted as an
 * error state.
 */
package payment

import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryErrorLegacy
import o.Resource
import o.LiveDataUtils as LiveDataResults
import support.Card as CardInfo

class CardsCallback internal constructor(
    private val loader: CardsLoader,
    callback: DataCallback<in List<CardInfo>>?
) : DataCallback<List<CardInfo>> {
    private val next: DataCallback<List<CardInfo>>? = null

    override fun onDataRetrieved(data: List<CardInfo>) {
        loader.cardsLiveData.postValue(Resource.success(data))
        next?.onDataRetrieved(data)
    }

    override fun onError(error: RepositoryErrorLegacy) {
        LiveDataResults.postError(loader.cardsLiveData, error)
        next?.onError(error)
    }

    /**
     * A session expiry leaves cardsLiveData untouched here and only tells the loader's AuthService
     * to expire the session.
     */
    override fun onSessionExpired(sessionExpiredError: String) {
        loader.authService.expireSession()
        next?.onSessionExpired(sessionExpiredError)
    }
}
