/*
 * Checks a phone number only by its length against the InputRules range and leaves the text
 * unchanged when formatting or sanitizing. The upper bound is exposed as a bindable maxLength.
 */
package com.ixvaza.payments.receipt.share.ui.model

import androidx.databinding.Bindable

import com.ixvaza.payments.receipt.share.R

import o.FieldValidator as InputForm
import support.InputRules

class PhoneInputForm(
    label: String,
    private val rules: InputRules
) : InputForm<String>(label) {

    override fun getFormatted(value: String) = value

    override fun getSanitized(value: String) = value

    /**
     * Both bounds are inclusive. With a range of 8 to 11, inputs of 8 and 11 characters pass and
     * 12 fails with the length error.
     */
    override fun isValidValue(value: String) =
        if (value.length in rules.lengthRange.min..rules.lengthRange.max) {
            ValidationResult(true)
        } else {
            ValidationResult(
                false,
                R.string.receipt_share_whatsapp_input_phone_error_invalid_length
            )
        }

    @get:Bindable
    val maxLength: Int get() = rules.lengthRange.max

}
