package o

import androidx.databinding.BaseObservable
import com.model.ixvaza.model.MaterialMoney

/**
 * The merchant's account balance as the companies screen shows it: the amount and the account's code. The screen's
 * binding reads both fields and observes the object, so it is an observable of data binding.
 */
data class AccountBalance(@JvmField val balance: MaterialMoney, @JvmField val code: String) : BaseObservable()
