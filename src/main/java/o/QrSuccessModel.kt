package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import checkout.qrWallet.model.QrSuccessData
import com.model.ixvaza.model.MaterialMoney

/** The QR payment's success screen: the amount of the payment it was built with. */
class QrSuccessModel(data: QrSuccessData) : ViewModel() {
    val transactionAmount: LiveData<MaterialMoney> = MutableLiveData(data.amount)

    /** The screen's button was clicked (its binding posts here). */
    val buttonClickEvent = MutableLiveData<Unit>()
}
