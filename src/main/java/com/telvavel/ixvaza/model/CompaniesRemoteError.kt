/*
 * Closed set of company errors, so a when expression can cover all three subclasses exhaustively;
 * each carries message data, and all are Java-serializable through the parent.
 */
package com.telvavel.ixvaza.model

import java.io.Serializable
import o.TextTriple

sealed class CompaniesRemoteError : Serializable {
    class Other(val error: TextTriple) : CompaniesRemoteError()
    class TermsAndConditionsRequired(val termsID: Int, val message: String) : CompaniesRemoteError()
    class RechargesAndServicesPayActivationRequired(val message: String) : CompaniesRemoteError()
}
