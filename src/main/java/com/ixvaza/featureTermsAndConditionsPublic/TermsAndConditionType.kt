package com.ixvaza.featureTermsAndConditionsPublic

import java.io.Serializable

/**
 * Which terms the screen shows: the ones accepted at login, or those of one feature (by its id).
 * Travels in the screen's intent extras, hence Serializable.
 */
sealed class TermsAndConditionType : Serializable {
    object Login : TermsAndConditionType()

    data class Feature(val id: Int) : TermsAndConditionType()
}
