package com.ixvaza.featureActivationCode.model

/**
 * The code the merchant types on a standalone reader to activate it.
 */
data class ActivationCode(val code: String)
