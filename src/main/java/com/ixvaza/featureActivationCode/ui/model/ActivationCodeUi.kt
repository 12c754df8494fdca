/*
 * Represents either no activation code or a present one wrapping its ActivationCode value.
 */
package com.ixvaza.featureActivationCode.ui.model

import com.ixvaza.featureActivationCode.model.ActivationCode

sealed class ActivationCodeUi {
    object None : ActivationCodeUi()
    data class Present(val activationCode: ActivationCode) : ActivationCodeUi()
}
