package core

import java.io.Serializable

/** The payment option an operation of the history was paid with. */
class PaymentOptionKind private constructor() {

    /** Which of the merchant's payment options: the primary one, the secondary one, or not given. */
    sealed class Type : Serializable {
        object Primary : Type()
        object Secondary : Type()
        object Unspecified : Type()
    }
}
