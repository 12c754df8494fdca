/*
 * Closed set of activation error kinds; both subclasses carry a details string and inherit Java
 * serializability from the parent.
 */
package com.telvavel.ixvaza.model

import java.io.Serializable

sealed class CompaniesActivationRemoteError : Serializable {
    class InvalidLegalRepresentative(val details: String) : CompaniesActivationRemoteError()
    class Other(val details: String) : CompaniesActivationRemoteError()
}
