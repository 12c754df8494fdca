/*
 * Checks that a string has exactly the configured length; formatting and sanitizing both return
 * the input unchanged.
 */
package o

import com.ixvaza.mpossdk.R

class FixedLengthValidator(@JvmField var length: Int, errorMessage: String = "") : FieldValidator<String>(errorMessage) {
    override fun isValidValue(value: String): ValidationResult {
        // Compares against the mutable length field on each call, so changing length later alters
        // the outcome; for example, with length 3, "123" passes and "12" fails.
        return if (value.length == length) {
            ValidationResult(true)
        } else {
            // The failure carries this fixed string resource rather than the errorMessage passed
            // to the constructor.
            ValidationResult(false, R.string.error_invalid_cvv_number)
        }
    }

    override fun getFormatted(value: String): String {
        return value
    }

    override fun getSanitized(value: String): String = value
}
