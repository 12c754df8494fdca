/*
 * Sealed serializable error cases for lendings: a terms ID, a wrapped TextTriple, or a
 * not-initialized singleton.
 */
package com.ixvaza.selfManagment.api.model

import java.io.Serializable

import o.TextTriple

sealed class LendingsError : Serializable {
    class TermsAndConditionsRequired(val termsID: Int) : LendingsError()
    class Other(val error: TextTriple): LendingsError()
    object NotInitialized: LendingsError()
}
