package com.ixvaza.features.bankAccountSetup.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.ixvaza.features.bankAccountSetup.BR
import java.util.regex.Pattern

/**
 * The fiscal id field of the bank account screen, bound two-way through [formattedValue]. The id
 * is the digits typed; it is valid when it has [length] digits and matches [pattern].
 */
class FiscalAccountForm(
    private val length: Int,
    private val pattern: Pattern,
    value: String?,
) : BaseObservable() {

    @get:Bindable
    var formattedValue: String? = value
        set(value) {
            if (field == value) return
            field = value
            notifyPropertyChanged(BR.formattedValue)
        }

    val fiscalAccountID: String
        get() = formattedValue.orEmpty().filter { it.isDigit() }

    fun isValid(): Boolean = fiscalAccountID.let { it.length == length && pattern.matcher(it).matches() }
}
