/*
 * Holds card form input for data binding, reduces the raw card number to its digits and tells
 * observers when completeness may have changed.
 */
package o

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.ixvaza.mpossdk.BR

import java.util.regex.Pattern

class CardFormObservable : BaseObservable() {
    var expiryDate: String = "MM/YY"

    @Bindable
    fun isCardComplete(): Boolean = parsedCardNumber.length == 16 && expiryDate.length == 5 && Pattern.matches("^(0[1-9]|1[012])/([0-9][0-9])$", expiryDate)

    var parsedCardNumber: String = ""

    fun setRawCardNumber(rawCardNumber: String) {
        parsedCardNumber = rawCardNumber.replace("[^0-9]".toRegex(), "")
        notifyPropertyChanged(BR.parsedCardNumber)
        notifyPropertyChanged(BR.cardComplete)
    }

}
