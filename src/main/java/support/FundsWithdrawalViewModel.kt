package support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.model.ixvaza.model.MaterialLoginData
import o.CurrencyConfig

/**
 * The funds-withdrawal screen's view model: the login data's currency configuration, whose
 * entryGroup (a name and its key/value rows) the screen shows.
 */
class FundsWithdrawalViewModel(loginData: MaterialLoginData) : ViewModel() {
    @JvmField
    val subsidiaryLivedata: LiveData<CurrencyConfig> = MutableLiveData(loginData.currencyConfig)
}
