package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The bill-payment session that the domain module shares with CompanyPaymentViewModel: each service's bill screen starts
 * a new one (reset) before it loads its bills, so nothing of an earlier service's session is carried on.
 */
class DefaultSessionStore : SessionStore {
    private val current = MutableLiveData(1)

    /** The number of the current session; reset emits the next one. */
    override val session: LiveData<Int> get() = current

    override fun reset() {
        current.value = current.value!! + 1
    }
}
