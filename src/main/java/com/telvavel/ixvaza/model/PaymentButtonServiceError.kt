/*
 * A closed, Serializable set of payment button failures: a wrapped TextTriple, or required terms
 * with their id and message.
 */
package com.telvavel.ixvaza.model

import java.io.Serializable
import o.TextTriple

sealed class PaymentButtonServiceError : Serializable {

    class Other(val error: TextTriple) : PaymentButtonServiceError()
    class TermsAndConditionsRequired(val termsID: Int, val message: String) : PaymentButtonServiceError()

}
