package support

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The debit-account choice of the payment's additional data: the layout's buttons post the chosen
 * account type's id, the fragment hands it on to its listener.
 */
class DebitAccountViewModel : ViewModel() {
    @JvmField
    val accountType = MutableLiveData<String>()
}
