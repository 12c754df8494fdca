/*
 * Publishes the login data's currency config once, at construction, to LiveData observers through
 * postValue.
 */
package o

import androidx.lifecycle.MutableLiveData
import com.model.ixvaza.model.MaterialLoginData

class CurrencyConfigViewModel(loginData: MaterialLoginData) : BaseViewModel() {

    val currencyConfig = MutableLiveData<CurrencyConfig>()

    init {
        currencyConfig.postValue(loginData.currencyConfig)
    }
}
