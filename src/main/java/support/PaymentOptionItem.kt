package support

import androidx.annotation.DrawableRes
import o.ReaderState

/** One tile of the payment-option choice: the kind it stands for, its label and its picture. */
class PaymentOptionItem(val kind: ReaderState, val label: String, @DrawableRes val icon: Int)
