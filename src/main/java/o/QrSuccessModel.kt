package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import checkout.qrWallet.model.QrSuccessData
import com.model.ixvaza.model.MaterialMoney

/**
 * The QR payment's success screen: the amount of the payment it was built with, and the paying client's name when one
 * is known (QrSuccessData carries none, so the client row stays hidden). The screen resets backEvent when the receipt
 * screen it opens on a true one returns.
 */
class QrSuccessModel(data: QrSuccessData) : ViewModel() {
    val transactionAmount: LiveData<MaterialMoney> = MutableLiveData(data.amount)

    val clientName: LiveData<String> = MutableLiveData()

    val showClient: LiveData<Boolean> = clientName.map { !it.isNullOrEmpty() }

    val backEvent = MutableLiveData<Boolean>()

    /** The screen's button was clicked (its binding posts here). */
    val buttonClickEvent = MutableLiveData<Unit>()
}
