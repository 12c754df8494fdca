/*
 * Validates an ID number as 6 to 9 ASCII digits, leaving sanitizing and formatting as identity
 * steps.
 */
package o

class DniValidator constructor(initialRegex: String = "") :
    FieldValidator<String>(initialRegex) {
    override fun getFormatted(sanitized: String): String = sanitized

    /**
     * Uses its own fixed pattern rather than the constructor's regex: "12345678" passes, while
     * "12345" or "12 345" fails with the invalid-number string resource.
     */
    override fun isValidValue(value: String): FieldValidator.ValidationResult {
        val regex = Regex("^[0-9]{6,9}\$")
        return if (regex.matches(value)) {
            FieldValidator.ValidationResult(true)
        } else {
            FieldValidator.ValidationResult(false, com.ixvaza.mpossdk.R.string.error_invalid_dni_number)
        }
    }

    override fun getSanitized(value: String): String = value
}
