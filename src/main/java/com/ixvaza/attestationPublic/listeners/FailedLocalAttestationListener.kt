/*
 * Called when local attestation of a request fails; returns the LocalFailureAction to take.
 */
package com.ixvaza.attestationPublic.listeners

import com.ixvaza.attestationPublic.model.actions.LocalFailureAction

import okhttp3.Request

interface FailedLocalAttestationListener {

    fun onLocalAttestationFailure(requestFailed: Request, wasSetToRetry: Boolean): LocalFailureAction
}
