/*
 * Called with the failed request and response when remote attestation fails; returns the
 * RemoteFailureAction to take and may throw IOException.
 */
package com.ixvaza.attestationPublic.listeners

import com.ixvaza.attestationPublic.model.actions.RemoteFailureAction

import java.io.IOException

import okhttp3.Request
import okhttp3.Response

interface FailedRemoteAttestationListener {

    @Throws(IOException::class)
    fun onRemoteAttestationFailure(failedRequest: Request, failedResponse: Response): RemoteFailureAction
}
