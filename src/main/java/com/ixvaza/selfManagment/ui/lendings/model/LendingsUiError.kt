/*
 * Lendings screen errors: terms required with its id, or another error whose message and detail
 * default to empty.
 */
package com.ixvaza.selfManagment.ui.lendings.model

internal sealed class LendingsUiError {
    internal class TermsAndConditionRequired(val termsID: Int) : LendingsUiError()
    internal class Other(val message: String = "", val detail: String = "") : LendingsUiError()
}
