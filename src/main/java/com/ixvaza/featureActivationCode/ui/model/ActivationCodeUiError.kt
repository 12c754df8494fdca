/*
 * Represents either no error or an Other error whose message defaults to null.
 */
package com.ixvaza.featureActivationCode.ui.model

sealed class ActivationCodeUiError {
    object None : ActivationCodeUiError()
    class Other(val message: String? = null) : ActivationCodeUiError()
}
