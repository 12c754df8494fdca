/*
 * Serializable value holder for a document type plus front, back and liveness tokens, with
 * value-based equality from the data class.
 */
package com.telvavel.ixvaza.model

import java.io.Serializable

data class IdentityVerificationTocData(val documentType: String,
                                       val frontToken: String,
                                       val backToken: String,
                                       val livenessToken: String) : Serializable
