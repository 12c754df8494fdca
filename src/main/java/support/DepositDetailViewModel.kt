package support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The deposit that the detail screen shows: set through [liveDeposit], observed through [observableDeposit]. */
class DepositDetailViewModel : BaseViewModel() {
    val liveDeposit = MutableLiveData<Deposit>()
    val observableDeposit: LiveData<Deposit> = liveDeposit
}
