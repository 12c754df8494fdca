/*
 * Serializable failure outcomes: a not-legal-manager case carrying a message, or any other error
 * carrying a TextTriple.
 */
package com.ixvaza.featureTermsAndConditions.api.model

import java.io.Serializable

import o.TextTriple

sealed class TermsAndConditionsError: Serializable {
    class IsNotLegalManager(val message: String): TermsAndConditionsError()
    class Other(val error: TextTriple): TermsAndConditionsError()
}
