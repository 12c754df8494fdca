package support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.model.ixvaza.model.MaterialLoginData

/** Builds the funds-withdrawal view model for the given login data. */
class FundsWithdrawalViewModelFactory(private val loginData: MaterialLoginData) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FundsWithdrawalViewModel(loginData) as T
}
