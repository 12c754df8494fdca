package common

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.ixvaza.mpossdk.BR

/** A text field's input as typed (formattedValue, two-way bound) and the value read from it. */
open class FormattedInputValue<T>(private val parse: (String) -> T) : BaseObservable() {

    @get:Bindable
    var formattedValue: String = ""
        set(text) {
            field = text
            notifyPropertyChanged(BR.formattedValue)
        }

    val value: T
        get() = parse(formattedValue)
}
