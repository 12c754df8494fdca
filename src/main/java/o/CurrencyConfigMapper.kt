/*
 * Copies the login data's currency config into the given state as a success.
 */
package o

import com.model.ixvaza.model.MaterialLoginData

val CurrencyConfigMapper: (MaterialLoginData, MutableLiveValue<Resource<CurrencyConfig>>) -> Unit = { data, state ->
    state.value = Resource.success(data.currencyConfig)
}
